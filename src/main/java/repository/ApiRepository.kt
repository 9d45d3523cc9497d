package repository

import app.config.RetrofitProvider
import logging.AppLog

/**
 * The app's server calls for coroutine callers. A call that fails on the way (no connection, an
 * HTTP error, an unreadable reply) comes back as a failed reply (code -1) instead of throwing.
 */
class ApiRepository private constructor() {
    val service = Service(RetrofitProvider.create().create(AppApi::class.java))

    class Service(private val api: AppApi) {
        suspend fun getStreamerStatistics(userId: String, startTime: String?, endTime: String?) =
            call { api.getStreamerStatistics(userId, startTime, endTime) }

        suspend fun cancelAccount(userId: String, reason: String) = call { api.cancelAccount(userId, reason) }

        suspend fun getVideoTip(userId: String, type: String) = call { api.getVideoTip(userId, type) }

        suspend fun getVisitorList(userId: String) = call { api.getVisitorList(userId) }

        suspend fun getYxUserInfo(yxId: String) = call { api.getYxUserInfo(yxId) }

        /** Charges the user for a message to the peer. */
        suspend fun payIm(userId: String, peerYxId: String, channel: String?) = call { api.payIm(userId, peerYxId, channel) }

        suspend fun reportConsume(userId: String) = call { api.reportConsume(userId) }
    }

    /** The peer's card by IM account. */
    suspend fun getYxUserInfo(yxId: String) = service.getYxUserInfo(yxId)

    companion object {
        @Volatile
        private var instance: ApiRepository? = null

        @JvmStatic
        fun getInstance(): ApiRepository =
            instance ?: synchronized(this) { instance ?: ApiRepository().also { instance = it } }
    }
}

/** Runs a server call; one that fails on the way comes back as a failed reply (code -1) instead of throwing. */
suspend fun <T> call(request: suspend () -> ApiResponse<T>): ApiResponse<T> = try {
    request()
} catch (e: kotlinx.coroutines.CancellationException) {
    throw e
} catch (e: Exception) {
    AppLog.logError("request failed: " + e.message)
    ApiResponse(code = -1, msg = e.message)
}
