// Part of the NetEase AV engine (nrtc) stand-in (see monitor/CpuMonitorLe.java).
package com.netease.nrtc.video;

public interface ISnapshooter {
}
