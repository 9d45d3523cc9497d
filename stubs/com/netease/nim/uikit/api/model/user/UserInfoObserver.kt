// Part of the NetEase IM UIKit stand-in (see ../../NimUIKit.kt): hears when the names and avatars of
// accounts change (are fetched anew).
package com.netease.nim.uikit.api.model.user

interface UserInfoObserver {
    fun onUserInfoChanged(accounts: List<String>?)
}

class UserInfoObservable internal constructor() {
    private val observers = ArrayList<UserInfoObserver>()

    fun registerObserver(observer: UserInfoObserver, register: Boolean) {
        if (register) observers += observer else observers -= observer
    }

    internal fun notifyUserInfoChanged(accounts: List<String>) = observers.toList().forEach { it.onUserInfoChanged(accounts) }
}
