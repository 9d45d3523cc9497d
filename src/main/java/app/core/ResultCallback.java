package app.core;

import cameraimpl.ImageSource;

public class ResultCallback implements ImageSource.Listener {
    /**
     * ActionRunnable2 kind 2 passes this holder to the listener's onImageAvailable.
     */
    public ResultHolder holder;
}
