// Part of the NetEase AV engine (nrtc) stand-in (see monitor/CpuMonitorLe.java).
package com.netease.nrtc;

import com.netease.nrtc.engine.rawapi.RtcConfig;

public class b_2 {
    public static void f(b_2 engine, RtcConfig config) {
    }
}
