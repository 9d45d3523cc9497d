// Part of the NetEase IM SDK stand-in (see ../../NIMClient.kt): the read receipts of a team message.
package com.netease.nimlib.sdk.msg.model

class TeamMsgAckInfo(val teamId: String, val msgId: String, val ackAccountList: List<String>, val unAckAccountList: List<String>) {
    val ackCount: Int get() = ackAccountList.size
    val unAckCount: Int get() = unAckAccountList.size
}
