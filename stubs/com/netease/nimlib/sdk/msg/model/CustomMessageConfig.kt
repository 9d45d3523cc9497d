// Part of the NetEase IM SDK stand-in (see NIMClient.kt): per-message delivery options.
package com.netease.nimlib.sdk.msg.model

class CustomMessageConfig {
    /** Kept in the server's history of the session. */
    @JvmField var enableHistory = true
    @JvmField var enableRoaming = true
    @JvmField var enablePush = true
    /** Counted in the receiver's unread total. */
    @JvmField var enableUnreadCount = true
}
