// Part of the NetEase AV engine (nrtc) stand-in (see monitor/CpuMonitorLe.java).
package com.netease.nrtc.engine.impl;

import com.netease.nrtc.internal.ConnectInfo;

public class e_2 {
    public static void m(e_2 engine, ConnectInfo info) {
    }
}
