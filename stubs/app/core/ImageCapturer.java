// Part of the CameraX stand-in (see CameraXState.java): the image-capture use case, with the state
// the capture functions read. No camera sends capture results, so a wait for one ends at its default.
package app.core;

import android.net.Uri;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import camera.CaptureResult;

/**
 * Plain public fields back the two getters. ioExecutor and sequentialExecutor run each task at
 * once on the caller's thread, unlike CameraX's executors, which hand work to background threads.
 */
public class ImageCapturer {
    public static final CaptureDefaults DEFAULTS = new CaptureDefaults();
    public boolean checkFocus;
    public int flashMode = 2;
    public Object cameraControl;
    public final ResultListener resultListener = new ResultListener();
    public Executor ioExecutor = Runnable::run;
    public Executor sequentialExecutor = Runnable::run;

    public Object getCameraControl() {
        return cameraControl;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public static final class CaptureDefaults {
    }

    public static final class CaptureState {
        public CaptureResult captureResult;
        public boolean focusTriggered;
        public boolean flashTriggered;
    }

    public static final class ResultListener {
        public ListenableFuture awaitResult(CaptureResultCheck check, long timeoutMs, Object defaultValue) {
            return Futures.immediateFuture(defaultValue);
        }
    }

    public static final class SavedImage {
        public final Uri uri;

        public SavedImage(Uri uri) {
            this.uri = uri;
        }
    }

    public interface ErrorCallback {
        void onError(CaptureException error);
    }

    public interface SavedCallback extends ErrorCallback {
        void onImageSaved(SavedImage image);
    }

    public static final class SavedCallbackAdapter implements ImageSaveTask.Listener {
        public final SavedCallback callback;

        public SavedCallbackAdapter(SavedCallback callback) {
            this.callback = callback;
        }
    }

    public interface CaptureRequest {
    }

    public static final class CapturedCallbackAdapter implements CaptureRequest {
        public final ErrorCallback callback;

        public CapturedCallbackAdapter(ErrorCallback callback) {
            this.callback = callback;
        }
    }
}
