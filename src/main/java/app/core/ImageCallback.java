/*
 * Completes a future with the next image from a source once that source reports that an image is
 * ready.
 */
package app.core;

import camera.ImageSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ImageCallback implements ImageSource.Listener {
    public final CallbackToFutureAdapter.Completer callback;

    public ImageCallback(CallbackToFutureAdapter.Completer callback) {
        this.callback = callback;
    }

    @Override
    public final void onImageReady(ImageSource source) {
        CallbackToFutureAdapter.Completer cb = this.callback;
        try {
            ImageFrame image = source.acquireImage();
            if (image == null) {
                cb.setException(new IllegalStateException("Unable to acquire image"));
                return;
            }
            // set returns false when the future is already done or cancelled; the image is then
            // closed so the frame is not held.
            if (!cb.set(image)) {
                image.close();
            }
        } catch (IllegalStateException e) {
            cb.setException(e);
        }
    }
}
