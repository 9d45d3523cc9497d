// Part of the CameraX stand-in (see app/core/CameraXState.java): an image reader; it is told when a
// frame is ready. The stand-in has no frames.
package cameraimpl;

public interface ImageSource {
    default void detachListener() {
    }

    default void close() {
    }

    interface Listener {
        default void onImageAvailable(ImageSource source) {
        }
    }
}
