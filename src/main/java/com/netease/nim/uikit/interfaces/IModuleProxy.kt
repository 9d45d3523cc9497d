package com.netease.nim.uikit.interfaces

/**
 * Lets a module ask for the current account string through this interface alone.
 */
interface IModuleProxy {

    fun getAccount(): String

    /** The host app's distribution channel, or null when it gives none. */
    val channelName: String?
}
