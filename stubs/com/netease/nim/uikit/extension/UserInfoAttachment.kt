// Part of the NetEase IM UIKit stand-in (see ../api/NimUIKit.kt): the payload of a user-info card message.
package com.netease.nim.uikit.extension

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.zentanex.social.bean.YxUserInfo

class UserInfoAttachment(private val content: YxUserInfo) : MsgAttachment {
    fun getContent(): YxUserInfo = content

    /** {"type": "userinfo", "data": the user}. */
    override fun toJson(send: Boolean): String {
        val json = JsonObject()
        json.addProperty("type", TYPE)
        json.add("data", Gson().toJsonTree(content))
        return json.toString()
    }

    companion object {
        const val TYPE = "userinfo"
    }
}
