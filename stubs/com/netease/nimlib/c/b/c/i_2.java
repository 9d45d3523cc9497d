// Part of the NetEase IM SDK stand-in (see NimServer.kt): SDK internals the app's merged callbacks
// (app/core) call; they do nothing.
package com.netease.nimlib.c.b.c;

public class i_2 {
    public static void d(com.netease.nimlib.c.d.c.k_2 request, com.netease.nimlib.c.d.a_2 response) {
    }
}
