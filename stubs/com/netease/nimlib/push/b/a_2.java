// Part of the NetEase IM SDK stand-in (see com/netease/nimlib/c/b/c/i_2.java): the link's network
// event listener.
package com.netease.nimlib.push.b;

public class a_2 {
    public interface a_3 {
        void onNetworkEvent(b_2.a_2 event);
    }
}
