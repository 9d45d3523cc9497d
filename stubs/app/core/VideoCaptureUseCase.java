// Part of the CameraX stand-in (see CameraXState.java): the video capture use case's saved callback.
package app.core;

public class VideoCaptureUseCase {
    public static final class OutputResults {
    }

    public interface SavedCallback {
        void onVideoSaved(OutputResults results);
    }

    public static final class SavedCallbackDispatcher {
        public final SavedCallback callback;

        public SavedCallbackDispatcher(SavedCallback callback) {
            this.callback = callback;
        }
    }
}
