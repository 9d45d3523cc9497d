package com.netease.nim.uikit.interfaces

/**
 * Lets a module ask the host app for the signed-in account, its channel and review mode through
 * this interface alone.
 */
interface IModuleProxy {

    val account: String

    /** The host app's distribution channel, or null when it gives none. */
    val channelName: String?

    /** The signed-in user's id on the app's server. */
    val myUserId: String

    /** In review mode no message is charged. */
    val isAudit: Boolean
}
