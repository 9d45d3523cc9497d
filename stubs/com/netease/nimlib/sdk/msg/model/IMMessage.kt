// Part of the NetEase IM SDK stand-in (see NIMClient.kt): one message.
package com.netease.nimlib.sdk.msg.model

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

open class IMMessage(
    val sessionId: String,
    val sessionType: SessionTypeEnum,
    val fromAccount: String,
    var content: String,
) {
    val time: Long = System.currentTimeMillis()
    val uuid: String = java.util.UUID.randomUUID().toString()
    /** The payload of a custom message, and its delivery options; null for a text message. */
    var attachment: MsgAttachment? = null
    var config: CustomMessageConfig? = null
}
