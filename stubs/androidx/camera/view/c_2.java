// Part of the CameraX stand-in (see app/core/CameraXState.java): the preview view's implementation
// (its obfuscated name in the app's callers), given each surface request.
package androidx.camera.view;

import app.core.PreviewSurfaceRequest;

public abstract class c_2 {
    public PreviewSurfaceRequest request;

    public void a(PreviewSurfaceRequest request) {
        this.request = request;
    }

    /** Told when the surface is no longer in use. */
    public interface a_2 {
    }
}
