// Part of the NetEase IM SDK stand-in (see NIMClient.kt): sign-in and online status.
package com.netease.nimlib.sdk.auth

import android.os.Handler
import android.os.Looper
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.NimException
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.uinfo.UserService

class LoginInfo(val account: String, val token: String)

object AuthService {
    /** The signed-in IM account, or null. */
    var account: String? = null
        private set

    /** Fails with 302 when the account is unknown or the token does not match. */
    fun login(info: LoginInfo): AbortableFuture<LoginInfo> = AbortableFuture {
        if (NimServer.tokenOf(info.account) != info.token) throw NimException(302)
        account = info.account
        AuthServiceObserver.setStatus(StatusCode.LOGINED)
        info
    }

    fun logout() {
        account = null
        UserService.clear()
        AuthServiceObserver.setStatus(StatusCode.UNLOGIN)
    }
}

object AuthServiceObserver {
    private val observers = ArrayList<Observer<StatusCode>>()
    var status = StatusCode.UNLOGIN
        private set

    fun observeOnlineStatus(observer: Observer<StatusCode>, register: Boolean) {
        if (register) observers += observer else observers -= observer
    }

    internal fun setStatus(code: StatusCode) {
        status = code
        Handler(Looper.getMainLooper()).post { observers.toList().forEach { it.onEvent(code) } }
    }
}
