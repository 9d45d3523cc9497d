// Part of the NetEase AVChat kit stand-in (see ../AVChatKit.kt): controls the current call.
package com.netease.nim.avchatkit.controll

import com.netease.nim.avchatkit.AVChatKit

class AVChatController {
    /** Ends the latest call that is still going; type says why (the kit's hang-up codes). */
    fun hangUp(type: Int) {
        synchronized(AVChatKit) {
            AVChatKit.calls.lastOrNull { it.hangUpType == null }?.hangUpType = type
        }
    }
}
