// Part of the NetEase IM UIKit stand-in (see api/NimUIKit.kt): a chat-room message row; its click
// handler that ScreenClickListener calls does nothing.
package com.netease.nim.uikit.business.chatroom.viewholder;

import android.view.View;

public class ChatRoomMsgViewHolderBase {
    public static void c(ChatRoomMsgViewHolderBase holder, View view) {
    }
}
