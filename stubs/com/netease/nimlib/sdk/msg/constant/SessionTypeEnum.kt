// Part of the NetEase IM SDK stand-in (see NIMClient.kt).
package com.netease.nimlib.sdk.msg.constant

enum class SessionTypeEnum { P2P, Team }
