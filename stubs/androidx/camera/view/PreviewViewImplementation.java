// Part of the CameraX stand-in (see app/core/CameraXState.java): the preview view's implementation,
// given each surface request.
package androidx.camera.view;

import app.core.PreviewSurfaceRequest;

public abstract class PreviewViewImplementation {
    public PreviewSurfaceRequest request;

    public void onSurfaceRequested(PreviewSurfaceRequest request) {
        this.request = request;
    }

    /** Told when the surface is no longer in use. */
    public interface OnSurfaceNotInUseListener {
    }
}
