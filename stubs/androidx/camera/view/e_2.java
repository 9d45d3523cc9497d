// Part of the CameraX stand-in (see app/core/CameraXState.java): the texture-view implementation:
// its surface, its texture and its release listener.
package androidx.camera.view;

import android.graphics.SurfaceTexture;

import app.core.PreviewSurface;

public class e_2 extends c_2 {
    public PreviewSurface h;
    public SurfaceTexture g;
    public c_2.a_2 l;
}
