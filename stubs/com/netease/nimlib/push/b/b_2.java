// Part of the NetEase IM SDK stand-in (see com/netease/nimlib/c/b/c/i_2.java): a link event.
package com.netease.nimlib.push.b;

public class b_2 {
    public static class a_2 {
    }
}
