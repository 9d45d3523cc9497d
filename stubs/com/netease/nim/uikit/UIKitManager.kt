// Part of the NetEase IM UIKit stand-in (see api/NimUIKit.kt): the hooks a host app hands to the UIKit.
package com.netease.nim.uikit

import android.app.Activity

class UIKitManager private constructor() {
    interface CallVideoListener {
        fun testExportMsg(activity: Activity?)
    }

    /** The host's video-call hook; this app sets none, so the UIKit's default does nothing. */
    var callVideoListener: CallVideoListener = object : CallVideoListener {
        override fun testExportMsg(activity: Activity?) {}
    }

    companion object {
        private val instance = UIKitManager()

        @JvmStatic
        fun getInstance(): UIKitManager = instance
    }
}
