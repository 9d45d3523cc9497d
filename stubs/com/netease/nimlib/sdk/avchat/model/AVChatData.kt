// Part of the NetEase AVChat SDK stand-in (see com/netease/nim/avchatkit/AVChatKit.kt): what a call
// carries (who, which call, what kind).
package com.netease.nimlib.sdk.avchat.model

import com.netease.nimlib.sdk.avchat.constant.AVChatType

interface AVChatData {
    fun getAccount(): String?
    fun getChatId(): Long
    fun getChatType(): AVChatType?
    fun getPushSound(): String?
    fun getTimeTag(): Long
    fun getExtra(): String?
}
