// Part of the NetEase IM SDK stand-in (see com/netease/nimlib/c/b/c/i_2.java).
package com.netease.nimlib.c.d;

public class a_2 {
}
