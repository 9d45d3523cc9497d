// Part of the NetEase IM SDK stand-in (see NIMClient.kt): the IM server side, in memory.
package com.netease.nimlib.sdk

import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

object NimServer {
    private val tokens = HashMap<String, String>()
    private val userInfos = HashMap<String, NimUserInfo>()
    val messages = ArrayList<IMMessage>()

    /** Creates the account or changes its token, as the app's server does for each sign-in. */
    @JvmStatic
    @Synchronized
    fun register(account: String, token: String) {
        tokens[account] = token
    }

    /** Sets the name and avatar the IM shows for the account, as the app's server does. */
    @JvmStatic
    @Synchronized
    fun updateUserInfo(account: String, name: String, avatar: String) {
        userInfos[account] = NimUserInfo(account, name, avatar)
    }

    @Synchronized
    fun userInfo(account: String?): NimUserInfo? = userInfos[account]

    @Synchronized
    fun tokenOf(account: String): String? = tokens[account]

    /** Ends the signed-in session from elsewhere: the app is told it was kicked out. */
    @JvmStatic
    fun kickOut() = AuthServiceObserver.setStatus(StatusCode.KICKOUT)

    /** A message from another account reaches the signed-in user. */
    @JvmStatic
    fun deliver(message: IMMessage) {
        messages += message
        MsgServiceObserve.notifyReceived(listOf(message))
    }

    @JvmStatic
    fun reset() {
        tokens.clear()
        userInfos.clear()
        messages.clear()
    }
}
