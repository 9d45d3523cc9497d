// Part of the NetEase IM SDK stand-in (see com/netease/nimlib/c/b/c/i_2.java): the SDK's transform.
package com.netease.nimlib.q;

public class e_2 {
    public interface a_2 {
        Object transform(Object argument);
    }
}
