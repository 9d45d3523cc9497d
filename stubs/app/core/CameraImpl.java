// Part of the CameraX stand-in (see CameraXState.java): the camera-bound capture use case. With no
// camera bound, a picture request fails at once with error code 4.
package app.core;

import java.io.File;
import java.util.concurrent.Executor;

public class CameraImpl {
    public static final DefaultConfig DEFAULT_CONFIG = new DefaultConfig();

    public void takePicture(FileOptions options, Executor executor, ImageCallback callback) {
        executor.execute(() -> callback.onError(new CaptureException(4, "Not bound to a valid Camera [" + this + "]", null)));
    }

    public static final class DefaultConfig {
    }

    public interface SaveCallback {
    }

    public static final class CaptureTask {
        public final SaveCallback callback;

        public CaptureTask(SaveCallback callback) {
            this.callback = callback;
        }
    }

    public static final class FileOptions {
        public final File file;

        public FileOptions(File file) {
            this.file = file;
        }
    }

    public interface ImageCallback extends ImageCapturer.ErrorCallback {
    }
}
