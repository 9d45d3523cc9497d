// Part of the NetEase AV engine (nrtc) stand-in (see monitor/CpuMonitorLe.java).
package com.netease.nrtc.voice.codec;

public class AudioFileDecoder {
    public static void b(AudioFileDecoder decoder) {
    }
}
