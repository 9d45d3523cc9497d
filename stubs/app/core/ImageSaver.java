// Part of the CameraX stand-in (see CameraXState.java): the image saver. Its file step is
// CameraXTaskRunnable kind 1; a failure reaches the listener on the callback executor. No camera frame
// carries pixels here, so run() reports that nothing was written.
package app.core;

import java.io.File;
import java.util.concurrent.Executor;

public final class ImageSaver extends ImageSaveTask implements Runnable {
    public final ImageFrame image;
    public final OutputOptions outputOptions;
    public final int rotation;
    public final Executor callbackExecutor;
    public final Executor sequentialExecutor;

    public ImageSaver(ImageFrame image, OutputOptions outputOptions, int rotation, Executor callbackExecutor,
            Executor sequentialExecutor, ImageSaveTask.Listener listener) {
        this.image = image;
        this.outputOptions = outputOptions;
        this.rotation = rotation;
        this.callbackExecutor = callbackExecutor;
        this.sequentialExecutor = sequentialExecutor;
        this.listener = listener;
    }

    @Override
    public void run() {
        image.close();
        reportError(0, "The camera stand-in gives no image data", null);
    }

    public void reportError(int code, String message, Exception cause) {
        callbackExecutor.execute(() -> ((ImageCapturer.SavedCallbackAdapter) listener).callback
                .onError(new CaptureException(code, message, cause)));
    }

    public static final class OutputOptions {
        public final File file;

        public OutputOptions(File file) {
            this.file = file;
        }
    }
}
