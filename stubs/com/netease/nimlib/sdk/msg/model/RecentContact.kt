// Part of the NetEase IM SDK stand-in (see ../../NIMClient.kt): one session of the recent list, with its
// latest message.
package com.netease.nimlib.sdk.msg.model

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

class RecentContact(
    val contactId: String,
    val sessionType: SessionTypeEnum,
    val fromAccount: String,
    val content: String,
    val time: Long,
    /** Messages received in the session since it was last read. */
    val unreadCount: Int,
)
