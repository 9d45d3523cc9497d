// Part of the NetEase IM SDK stand-in (see ../NIMClient.kt): teams, kept in NimServer.
package com.netease.nimlib.sdk.team

import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.NimException
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo

object TeamService {
    /** Who of the team has read the message and who has not; fails with 803 when the team is unknown. */
    fun fetchTeamMessageReceiptDetail(message: IMMessage): InvocationFuture<TeamMsgAckInfo> =
        InvocationFuture { NimServer.teamAckInfo(message) ?: throw NimException(803) }
}
