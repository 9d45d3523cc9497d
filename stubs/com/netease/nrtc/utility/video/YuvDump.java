// Part of the NetEase AV engine (nrtc) stand-in (see monitor/CpuMonitorLe.java).
package com.netease.nrtc.utility.video;

import com.netease.nrtc.video.gl.EglBase;

public class YuvDump {
    public static void a(YuvDump dump, EglBase.Context context) {
    }
}
