/*
 * Runs one of several deferred render and media callbacks chosen by kind, casting first and second
 * to the types each case needs. It can pass a preview surface to its listener, a finished bitmap
 * to its task's callback, or a new video size to ExoPlayer listeners, or hand values to static
 * helpers on TraceRoute, com.netease.nrtc.b_2 and EglRenderer. Kind 3 does nothing, and kinds
 * above 5 all reach the EglRenderer branch.
 */
package app.core;

import android.graphics.Bitmap;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.netease.nimlib.net.trace.TraceRoute;
import com.netease.nrtc.engine.rawapi.RtcConfig;
import com.netease.nrtc.video.render.EglRenderer;
import imaging.BitmapTask;
import preview.PreviewListener;

public final class RenderRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public RenderRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((PreviewListener) this.first).onPreviewReady((PreviewSurface)this.second);
                return;
            case 1:
                BitmapTask task = (BitmapTask) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                // Both checks throw NullPointerException on null before the callback runs, so the
                // callback never sees a null bitmap.
                Intrinsics.checkNotNull(task, "");
                Intrinsics.checkNotNull(bitmap, "$bitmap");
                task.callback.onBitmapReady(bitmap);
                return;
            case 2:
                ((VideoRendererEventListener.EventDispatcher) this.first).videoSizeChanged((VideoSize) this.second);
                return;
            case 3:
                return;
            case 4:
                TraceRoute.c((TraceRoute) this.first, (String[]) this.second);
                return;
            case 5:
                com.netease.nrtc.b_2.f((com.netease.nrtc.b_2) this.first, (RtcConfig) this.second);
                return;
            default:
                EglRenderer.h((EglRenderer) this.first, (Looper) this.second);
                return;
        }
    }
}
