/*
 * Runs one of several deferred callbacks chosen by kind, each casting first and, where used,
 * second to the types it expects. The cases report a saved image URI, release a preview surface,
 * forward logged SQL, dispatch ExoPlayer decoder and network-type events, open a URL in the
 * browser activity, or call YuvDump with an EGL context. Kind 5 does no work and kind 0 only
 * checks for null.
 */
package app.core;

import android.net.Uri;

import androidx.camera.view.PreviewViewImplementation;
import androidx.camera.view.TextureViewImplementation;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.fentenex.iris.common.components.browser.BrowserActivity;
import com.netease.nrtc.utility.video.YuvDump;
import com.netease.nrtc.video.gl.EglBase;
import db.QueryLoggingDatabase;
import surface.SurfaceReleaseCallback;
import web.WebViewHelper;

import java.util.ArrayList;
import java.util.Objects;

public final class EventRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public EventRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // A null target throws NullPointerException here and nothing else happens.
                Objects.requireNonNull((CaptureTarget) this.first);
                return;
            case 1:
                ImageSaveTask task = (ImageSaveTask) this.first;
                Uri uri = (Uri) this.second;
                ImageSaveTask.Listener listener = task.listener;
                ImageCapturer.SavedImage savedImage = new ImageCapturer.SavedImage(uri);
                ((ImageCapturer.SavedCallbackAdapter) listener).callback.onImageSaved(savedImage);
                return;
            case 2:
                TextureViewImplementation view = (TextureViewImplementation) this.first;
                PreviewSurface surface = (PreviewSurface) this.second;
                PreviewSurface current = view.surface;
                // Only clear the state if it still belongs to this surface.
                if (current != null && current == surface) {
                    view.surface = null;
                    view.surfaceTexture = null;
                }
                PreviewViewImplementation.OnSurfaceNotInUseListener releaseListener = view.onSurfaceNotInUseListener;
                // The release listener is called once and then cleared, so a second run with the
                // same view does not call it again.
                if (releaseListener != null) {
                    ((SurfaceReleaseCallback) releaseListener).onReleased();
                    view.onSurfaceNotInUseListener = null;
                    return;
                }
                return;
            case 3:
                QueryLoggingDatabase database = (QueryLoggingDatabase) this.first;
                String sql = (String) this.second;
                // The statement is reported with an empty argument list, because only the SQL text
                // reaches this case.
                database.queryCallback.onQuery(sql, new ArrayList<>(0));
                return;
            case 4:
                ((AudioRendererEventListener.EventDispatcher) this.first).decoderReleased((String) this.second);
                return;
            case 5:
                return;
            case 6:
                ((NetworkTypeObserver.Listener) this.second).onNetworkTypeChanged(((NetworkTypeObserver) this.first).getNetworkType());
                return;
            case 7:
                WebViewHelper helper = (WebViewHelper) this.first;
                String url = (String) this.second;
                BrowserActivity.Launcher.start(helper.context, url, "");
                return;
            default:
                YuvDump.a((YuvDump) this.first, (EglBase.Context) this.second);
                return;
        }
    }
}
