// Part of the CameraX stand-in (see CameraXState.java): a reader that is closed once.
package app.core;

public class ImageReaderHandle {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
