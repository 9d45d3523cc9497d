// Part of the NetEase AV engine (nrtc) stand-in (see monitor/CpuMonitorLe.java).
package com.netease.nrtc.monitor;

public class j_2 {
    public static void h(j_2 monitor) {
    }
}
