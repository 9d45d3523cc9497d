// Part of the NetEase IM SDK stand-in (see com/netease/nimlib/c/b/c/i_2.java): the delete-self
// request; it answers the option it was given.
package com.netease.nimlib.c.b.h;

import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;

public class c_2 {
    public static Object d(c_2 request, MsgDeleteSelfOption option) {
        return option;
    }
}
