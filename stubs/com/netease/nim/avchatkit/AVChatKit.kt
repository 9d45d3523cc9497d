// Stand-in for the NetEase AVChat kit (com.netease.nim.avchatkit) and its audio/video engine, which
// no registry serves. The engine is a device: this stand-in places no real call, it records each
// outgoing call (and its hang-up) so the app can run and a test can see what was dialled.
package com.netease.nim.avchatkit

import android.content.Context
import com.netease.nimlib.sdk.avchat.constant.AVChatType

object AVChatKit {
    class OutgoingCall(val account: String?, val displayName: String?, val type: AVChatType, val source: Int) {
        var hangUpType: Int? = null
    }

    /** Every call placed since the process started, the latest last. */
    @JvmStatic
    val calls = ArrayList<OutgoingCall>()

    /** Calls the account; source tells which screen placed the call. */
    @JvmStatic
    @Synchronized
    fun outgoingCall(context: Context?, account: String?, displayName: String?, callType: Int, source: Int) {
        calls += OutgoingCall(account, displayName, AVChatType.typeOfValue(callType), source)
    }
}
