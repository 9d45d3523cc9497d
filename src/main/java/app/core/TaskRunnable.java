/*
 * Runs one of several deferred tasks chosen by kind, with payload cast to what that case needs.
 * The tasks are cancelling a capture request, resetting a use case, fanning a callback list out,
 * logging a transaction commit, or passing objects to player, video and renderer hooks. Kind 5
 * does nothing, and kinds above 8 reach requestLayout.
 */
package app.core;

import callbacks.Callback;
import cn.jzvd.JZMediaAliyun;

import com.netease.nrtc.video.render.TextureViewRenderer;
import db.QueryLoggingDatabase;

import java.util.Collections;
import java.util.List;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public TaskRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ImageCapturer.CaptureRequest request = (ImageCapturer.CaptureRequest) this.payload;
                // Cancellation is reported as an error with code 0 through the request's adapter
                // callback, so the request must be a CapturedCallbackAdapter.
                CaptureException exception = new CaptureException(0, "Request is canceled", null);
                ((ImageCapturer.CapturedCallbackAdapter) request).callback.onError(exception);
                return;
            case 1:
                CameraUseCase useCase = (CameraUseCase) this.payload;
                useCase.reset();
                return;
            case 2:
                List list = (List) this.payload;
                // Each entry whose callback is still present receives a read-only view of the
                // whole list, not just its own entry; entries without one are skipped.
                for (CallbackEntry entry : (List<CallbackEntry>) list) {
                    Callback callback = entry.callback.getOrDefault(null);
                    if (callback != null) {
                        callback.accept(Collections.unmodifiableList(list));
                    }
                }
                return;
            case 3:
                ((QueryLoggingDatabase) this.payload).queryCallback.onQuery("TRANSACTION SUCCESSFUL", Collections.emptyList());
                return;
            case 4:
                JZMediaAliyun.j((JZMediaAliyun) this.payload);
                return;
            case 5:
                return;
            case 6:
                com.netease.nrtc.monitor.j_2.h((com.netease.nrtc.monitor.j_2) this.payload);
                return;
            case 7:
                com.netease.nrtc.video.b.d_2.d((com.netease.nrtc.video.b.d_2) this.payload);
                return;
            case 8:
                ((com.netease.nrtc.video.frame.b_2) this.payload).release();
                return;
            default:
                ((TextureViewRenderer) this.payload).requestLayout();
                return;
        }
    }
}
