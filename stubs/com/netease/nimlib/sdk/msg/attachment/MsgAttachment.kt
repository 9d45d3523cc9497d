// Part of the NetEase IM SDK stand-in (see NIMClient.kt): the payload of a custom message.
package com.netease.nimlib.sdk.msg.attachment

interface MsgAttachment {
    /** The payload as JSON text; send is true when it is written for sending. */
    fun toJson(send: Boolean): String
}
