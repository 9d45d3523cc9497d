/*
 * Acts as both an image source and a close listener; DispatchRunnable hands it to
 * ImageSource.Listener.onImageReady.
 */
package app.core;

import camera.ImageSource;

public class ClosableHolder  implements ImageSource, ImageWrapper.OnCloseListener {
    @Override
    public void close() {
        throw null;
    }
}
