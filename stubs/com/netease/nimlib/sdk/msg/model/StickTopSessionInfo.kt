// Part of the NetEase IM SDK stand-in (see ../../NIMClient.kt): a session pinned to the top of the recent list.
package com.netease.nimlib.sdk.msg.model

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

class StickTopSessionInfo(val sessionId: String, val sessionType: SessionTypeEnum, val ext: String?, val createTime: Long)
