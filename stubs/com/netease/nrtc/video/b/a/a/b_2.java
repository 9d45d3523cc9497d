// Part of the NetEase AV engine (nrtc) stand-in (see monitor/CpuMonitorLe.java).
package com.netease.nrtc.video.b.a.a;

public class b_2 {
    public static void f(b_2 capturer, int texId, float[] transformMatrix, long timestampNs) {
    }
}
