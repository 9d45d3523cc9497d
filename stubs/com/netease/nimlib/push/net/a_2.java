// Part of the NetEase IM SDK stand-in (see com/netease/nimlib/c/b/c/i_2.java).
package com.netease.nimlib.push.net;

public class a_2 {
    public static void c(a_2 link) {
    }
}
