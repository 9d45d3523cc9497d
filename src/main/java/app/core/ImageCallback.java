package app.core;

import camera.ImageSource;
import concurrent.FutureAdapter;

public final class ImageCallback implements ImageSource.Listener {
    public final FutureAdapter.Completer callback;

    public ImageCallback(FutureAdapter.Completer arg1) {
        callback = arg1;
    }

    @Override
    public final void onImageReady(ImageSource source) {
        FutureAdapter.Completer cb = this.callback;
        try {
            ImageFrame image = source.acquireImage();
            if (image == null) {
                cb.setException(new IllegalStateException("Unable to acquire image"));
                return;
            }
            if (!cb.set(image)) {
                image.close();
            }
        } catch (IllegalStateException e) {
            cb.setException(e);
        }
    }
}
