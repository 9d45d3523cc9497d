// Part of the NetEase AVChat SDK stand-in (see com/netease/nim/avchatkit/AVChatKit.kt): call types.
package com.netease.nimlib.sdk.avchat.constant

enum class AVChatType(val value: Int) {
    UNKNOWN(-1), AUDIO(1), VIDEO(2);

    companion object {
        @JvmStatic
        fun typeOfValue(value: Int): AVChatType = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
