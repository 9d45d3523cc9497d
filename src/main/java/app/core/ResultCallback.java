package app.core;

import cameraimpl.ImageSource;

public class ResultCallback implements ImageSource.Listener {
    /**
     * ImageCaptureRunnable kind 2 passes this holder to the listener's onImageAvailable.
     */
    public ResultHolder holder;
}
