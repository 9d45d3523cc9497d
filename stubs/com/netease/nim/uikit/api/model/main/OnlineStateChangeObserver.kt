// Part of the NetEase IM UIKit stand-in (see ../../NimUIKit.kt): hears when accounts come online or go offline.
package com.netease.nim.uikit.api.model.main

import android.os.Handler
import android.os.Looper
import com.netease.nimlib.sdk.NimServer

interface OnlineStateChangeObserver {
    fun onlineStateChange(accounts: Set<String>?)
}

/** The UIKit's online states: an account signed in at the app's server is online. */
class OnlineStateChangeObservable internal constructor() {
    private val observers = ArrayList<OnlineStateChangeObserver>()
    private val listener: (Set<String>) -> Unit = { accounts ->
        Handler(Looper.getMainLooper()).post { observers.toList().forEach { it.onlineStateChange(accounts) } }
    }

    fun registerOnlineStateChangeListeners(observer: OnlineStateChangeObserver, register: Boolean) {
        synchronized(NimServer) {
            if (register) observers += observer else observers -= observer
            NimServer.onlineListeners -= listener
            if (observers.isNotEmpty()) NimServer.onlineListeners += listener
        }
    }

    /** "在线" or "离线", as a row shows the account. */
    fun getSimpleDisplay(account: String?): String = if (NimServer.isOnline(account)) "在线" else "离线"
}
