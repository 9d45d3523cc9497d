// Part of the NetEase AV engine (nrtc) stand-in (see monitor/CpuMonitorLe.java).
package com.netease.nrtc.video.b;

public class d_2 {
    public static void d(d_2 capturer) {
    }
}
