// Part of the NetEase IM SDK stand-in (see NIMClient.kt): shortcuts to its services.
package com.netease.nimlib.sdk

import com.netease.nimlib.sdk.team.TeamService

object NIMSDK {
    @JvmStatic
    fun getTeamService(): TeamService = TeamService
}
