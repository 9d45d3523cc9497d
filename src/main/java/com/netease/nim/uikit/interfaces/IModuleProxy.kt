package com.netease.nim.uikit.interfaces

/**
 * Lets a module ask for the current account string through this interface alone.
 */
interface IModuleProxy {

    fun getAccount(): String
}
