// Part of the NetEase IM UIKit stand-in (see api/NimUIKit.kt): display names of IM accounts.
package com.netease.nim.uikit.business.uinfo

object UserInfoHelper {
    private val names = HashMap<String, String>()

    /** Records the name shown for an account (the host app or a test tells it). */
    @JvmStatic
    @Synchronized
    fun setUserName(account: String, name: String) {
        names[account] = name
    }

    /** The account's recorded name; the account itself when none is known. */
    @JvmStatic
    @Synchronized
    fun getUserName(account: String?): String? = account?.let { names[it] ?: it }
}
