// Part of the NetEase AV engine (nrtc) stand-in (see monitor/CpuMonitorLe.java).
package com.netease.nrtc.video.render;

import android.graphics.Bitmap;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/**
 * Static hooks: c counts the latch down, b runs the runnable at once on the calling thread, and h
 * does nothing.
 */
public class EglRenderer {
    public static void c(EglRenderer renderer, CountDownLatch latch) {
        latch.countDown();
    }

    public static void h(EglRenderer renderer, Looper looper) {
    }

    public static void b(EglRenderer renderer, Runnable runnable) {
        runnable.run();
    }

    public interface FrameListener {
        void onFrame(Bitmap bitmap);
    }
}
