// Part of the NetEase IM UIKit stand-in (see api/NimUIKit.kt): the payload of a gift message.
package com.netease.nim.uikit.extension

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.netease.nim.uikit.bean.GiftsAttachmentBean
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

class GiftsAttachment : MsgAttachment {
    var giftsAttachmentBean: GiftsAttachmentBean? = null

    /** {"type": "gift", "data": the gift}. */
    override fun toJson(send: Boolean): String {
        val json = JsonObject()
        json.addProperty("type", TYPE)
        json.add("data", Gson().toJsonTree(giftsAttachmentBean))
        return json.toString()
    }

    companion object {
        const val TYPE = "gift"
    }
}
