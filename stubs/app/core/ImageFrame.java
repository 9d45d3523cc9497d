// Part of the CameraX stand-in (see CameraXState.java): one camera frame.
package app.core;

public interface ImageFrame extends AutoCloseable {
    ImageInfo getImageInfo();

    @Override
    void close();

    interface ImageInfo {
        int getRotationDegrees();
    }
}
