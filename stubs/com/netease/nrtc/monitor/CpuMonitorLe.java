// Part of the NetEase AV engine (nrtc) stand-in: the engine is a device and is not rebuilt. These are
// the engine's internal members that the app's merged callbacks (app/core) call; they do nothing.
package com.netease.nrtc.monitor;

public class CpuMonitorLe {
    public static void a(CpuMonitorLe monitor) {
    }
}
