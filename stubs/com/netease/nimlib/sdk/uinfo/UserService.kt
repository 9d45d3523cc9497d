// Part of the NetEase IM SDK stand-in (see ../NIMClient.kt): the names and avatars of IM accounts, as
// the IM server keeps them (NimServer) and this client has fetched them.
package com.netease.nimlib.sdk.uinfo

import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

object UserService {
    private val fetched = HashMap<String, NimUserInfo>()

    /** The account's info as fetched before, or null. */
    @Synchronized
    fun getUserInfo(account: String?): NimUserInfo? = fetched[account]

    /** Fetches the infos the IM server has for the accounts (unknown accounts are left out) and keeps them. */
    fun fetchUserInfo(accounts: List<String?>): InvocationFuture<List<NimUserInfo>> = InvocationFuture {
        val infos = accounts.mapNotNull { NimServer.userInfo(it) }
        synchronized(this) { infos.forEach { fetched[it.account] = it } }
        infos
    }

    /** Forgets what was fetched: a sign-out. */
    @Synchronized
    internal fun clear() = fetched.clear()
}
