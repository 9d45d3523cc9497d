// Part of the NetEase AV engine (nrtc) stand-in (see monitor/CpuMonitorLe.java).
package com.netease.nrtc.video.channel;

import java.util.concurrent.CountDownLatch;

public class c_2 {
    public static void b(Runnable runnable, CountDownLatch latch) {
        runnable.run();
        latch.countDown();
    }
}
