// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves: an in-memory
// IM with accounts, sign-in, online status, sessions and messages. NimServer plays the IM server:
// the backend stand-in registers accounts there and tests deliver incoming messages through it.
package com.netease.nimlib.sdk

import android.os.Handler
import android.os.Looper
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.uinfo.UserService

object NIMClient {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getService(type: Class<T>): T = when (type) {
        AuthService::class.java -> AuthService
        AuthServiceObserver::class.java -> AuthServiceObserver
        MsgService::class.java -> MsgService
        MsgServiceObserve::class.java -> MsgServiceObserve
        UserService::class.java -> UserService
        else -> throw IllegalArgumentException("no IM service " + type.name)
    } as T
}

interface RequestCallback<T> {
    fun onSuccess(param: T)
    fun onFailed(code: Int)
    fun onException(exception: Throwable?)
}

/** The result of an IM call, handed to its callback on the main thread. */
open class InvocationFuture<T> internal constructor(private val result: () -> T) {
    fun setCallback(callback: RequestCallback<T>?) {
        Handler(Looper.getMainLooper()).post {
            try {
                val value = result()
                callback?.onSuccess(value)
            } catch (e: NimException) {
                callback?.onFailed(e.code)
            }
        }
    }
}

class AbortableFuture<T> internal constructor(result: () -> T) : InvocationFuture<T>(result)

class NimException(val code: Int) : Exception("IM error $code")

enum class StatusCode { UNLOGIN, LOGINING, LOGINED, KICKOUT }
