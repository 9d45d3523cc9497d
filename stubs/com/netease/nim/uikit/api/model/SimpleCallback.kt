// Part of the NetEase IM UIKit stand-in (see ../NimUIKit.kt): the answer to an asynchronous lookup.
package com.netease.nim.uikit.api.model

interface SimpleCallback<T> {
    /** code is the IM's result code (200: success). */
    fun onResult(success: Boolean, result: T, code: Int)
}
