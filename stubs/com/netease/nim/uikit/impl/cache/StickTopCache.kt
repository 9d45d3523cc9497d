// Part of the NetEase IM UIKit stand-in (see ../../api/NimUIKit.kt): the sessions the signed-in account
// pinned to the top of its recent list, as the UIKit keeps them.
package com.netease.nim.uikit.impl.cache

import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo

object StickTopCache {
    private val pinned = HashMap<String, StickTopSessionInfo>()

    /** Records a pin, or forgets it when isRemove. */
    @JvmStatic
    @Synchronized
    fun recordStickTop(info: StickTopSessionInfo, isRemove: Boolean) {
        if (isRemove) pinned.remove(info.sessionId) else pinned[info.sessionId] = info
    }

    @JvmStatic
    @Synchronized
    fun isStickTop(sessionId: String?): Boolean = sessionId in pinned

    /** What the IM server has pinned, at each sign-in. */
    @Synchronized
    internal fun init(infos: List<StickTopSessionInfo>) {
        pinned.clear()
        infos.forEach { pinned[it.sessionId] = it }
    }
}
