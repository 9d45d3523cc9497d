// Part of the CameraX stand-in (see app/core/CameraXState.java): the texture-view implementation:
// its surface, its texture and its release listener.
package androidx.camera.view;

import android.graphics.SurfaceTexture;

import app.core.PreviewSurface;

public class TextureViewImplementation extends PreviewViewImplementation {
    public PreviewSurface surface;
    public SurfaceTexture surfaceTexture;
    public PreviewViewImplementation.OnSurfaceNotInUseListener onSurfaceNotInUseListener;
}
