// Part of the CameraX stand-in (see CameraXState.java): a preview's request for a surface of the
// given size.
package app.core;

import android.util.Size;

public class PreviewSurfaceRequest {
    public final Size resolution;

    public PreviewSurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }
}
