// Part of the NetEase AV engine (nrtc) stand-in (see monitor/CpuMonitorLe.java).
package com.netease.nrtc.video.b.a.a;

import android.hardware.camera2.params.MeteringRectangle;

public class d_2 {
    public static void e(d_2 capturer, MeteringRectangle rectangle) {
    }
}
