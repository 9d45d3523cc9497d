package response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zentanex.social.api.base.JsonModel
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLog
import okhttp3.ResponseBody

/**
 * Runs the request on the IO dispatcher and reads the reply as a JsonModel of T. A failed request
 * or an unreadable reply gives null (and is logged), so callers read `result?.data`.
 */
suspend inline fun <reified T> Observable<ResponseBody>.toJsonModel(): JsonModel<T>? {
    val request = this
    return withContext(Dispatchers.IO) {
        try {
            val body = request.blockingFirst().string()
            AppLog.log("reply = $body")
            Gson().fromJson<JsonModel<T>>(body, object : TypeToken<JsonModel<T>>() {}.type)
        } catch (e: Exception) {
            AppLog.logError("request error = " + e.message)
            null
        }
    }
}
