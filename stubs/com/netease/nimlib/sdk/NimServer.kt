// Part of the NetEase IM SDK stand-in (see NIMClient.kt): the IM server side, in memory.
package com.netease.nimlib.sdk

import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage

object NimServer {
    private val tokens = HashMap<String, String>()
    val messages = ArrayList<IMMessage>()

    /** Creates the account or changes its token, as the app's server does for each sign-in. */
    @JvmStatic
    @Synchronized
    fun register(account: String, token: String) {
        tokens[account] = token
    }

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
        messages.clear()
    }
}
