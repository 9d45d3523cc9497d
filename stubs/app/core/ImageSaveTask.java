// Part of the CameraX stand-in (see CameraXState.java): a task that saves a captured image and tells
// its listener.
package app.core;

public class ImageSaveTask {
    public Listener listener;

    public interface Listener {
    }
}
