// Part of the NetEase IM UIKit stand-in (see api/NimUIKit.kt): the hooks a host app hands to the UIKit.
package com.netease.nim.uikit

import android.app.Activity
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.interfaces.IModuleProxy

class UIKitManager private constructor() {
    interface CallVideoListener {
        fun testExportMsg(activity: Activity?)
    }

    /** The host's video-call hook; this app sets none, so the UIKit's default does nothing. */
    var callVideoListener: CallVideoListener = object : CallVideoListener {
        override fun testExportMsg(activity: Activity?) {}
    }

    /** What the host app tells the UIKit about the signed-in user. */
    interface HongdianInterface {
        val isStreamer: Boolean
        val isVip: Boolean
    }

    /** The host's; until it sets one, a user who is neither a streamer nor a VIP. */
    var hongdianinterface: HongdianInterface = object : HongdianInterface {
        override val isStreamer = false
        override val isVip = false
    }

    val moduleProxy: IModuleProxy get() = NimUIKit.getModuleProxy()

    companion object {
        private val instance = UIKitManager()

        @JvmStatic
        fun getInstance(): UIKitManager = instance
    }
}
