// Part of the NetEase IM SDK stand-in (see com/netease/nimlib/c/b/c/i_2.java).
package com.netease.nimlib.chatroom;

public class d_2 {
    public static void c(d_2 room, com.netease.nimlib.push.b.b_2.a_2 event) {
    }
}
