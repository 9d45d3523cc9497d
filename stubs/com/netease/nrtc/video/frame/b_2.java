// Part of the NetEase AV engine (nrtc) stand-in (see monitor/CpuMonitorLe.java).
package com.netease.nrtc.video.frame;

public class b_2 {
    public void release() {
    }
}
