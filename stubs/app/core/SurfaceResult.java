// Part of the CameraX stand-in (see CameraXState.java): how a surface request ended, with the surface.
package app.core;

import android.view.Surface;

public final class SurfaceResult {
    public final int code;
    public final Surface surface;

    public SurfaceResult(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
