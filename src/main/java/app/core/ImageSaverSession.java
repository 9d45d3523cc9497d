package app.core;

import android.view.Surface;

import cameraimpl.DeferredSurface;

/**
 * Holds the writer, surfaces and closed flag that ReleaseRunnable kind 1 releases together under
 * lock.
 */
public final class ImageSaverSession extends DeferredSurface {
    public Object lock;
    public ImageReaderHandle writer;
    public boolean closed;
    public DeferredSurface deferrable;
    public Surface surface;

    protected ImageSaverSession() {
        super(null, 0);
    }
}
