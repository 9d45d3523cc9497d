// Part of the NetEase IM SDK stand-in (see com/netease/nimlib/c/b/c/i_2.java): an SDK singleton the
// picker's preview page touches; it does nothing.
package com.netease.nimlib.d.b;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 c() {
        return INSTANCE;
    }

    public void a() {
    }
}
