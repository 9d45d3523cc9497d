// Part of the CameraX stand-in (see app/core/CameraXState.java): the same image reader as
// cameraimpl.ImageSource, under the name the frame callbacks use. The stand-in has no frames.
package camera;

import app.core.ImageFrame;

public interface ImageSource extends cameraimpl.ImageSource {
    default ImageFrame acquireImage() {
        return null;
    }

    @Override
    default void close() {
    }

    interface Listener {
        void onImageReady(ImageSource source);
    }
}
