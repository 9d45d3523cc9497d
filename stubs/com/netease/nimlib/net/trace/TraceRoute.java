// Part of the NetEase IM SDK stand-in (see NimServer.kt): the SDK's network trace, which the app's
// merged callbacks (app/core) call; no route is traced.
package com.netease.nimlib.net.trace;

public class TraceRoute {
    public static void a(TraceRoute trace, b_2 result) {
    }

    public static void b(TraceRoute trace, String line) {
    }

    public static void c(TraceRoute trace, String[] lines) {
    }

    public static class b_2 {
    }
}
