// Part of the NetEase AV engine (nrtc) stand-in (see monitor/CpuMonitorLe.java).
package com.netease.nrtc.video.gl;

import java.util.concurrent.CountDownLatch;

public class SurfaceTextureHelper {
    public static void e(SurfaceTextureHelper helper) {
    }

    public static void c(SurfaceTextureHelper helper, CountDownLatch latch) {
        latch.countDown();
    }

    public interface OnTextureFrameAvailableListener {
        void onTextureFrameAvailable(int texId, float[] transformMatrix, long timestampNs);
    }
}
