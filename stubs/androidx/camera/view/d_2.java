// Part of the CameraX stand-in (see app/core/CameraXState.java): the surface-view implementation and
// its surface request callback.
package androidx.camera.view;

import android.util.Size;
import android.view.SurfaceView;

import app.core.PreviewSurfaceRequest;

public class d_2 extends c_2 {
    public SurfaceView e;
    public b_2 f;

    public static class b_2 {
        public d_2 this$0;
        public Size a;
        public PreviewSurfaceRequest b;
        public boolean d;

        /** Drops the previous request. */
        public void a() {
            b = null;
            a = null;
        }

        /** Whether the current surface already fits the request; the stand-in's never does. */
        public boolean b() {
            return false;
        }
    }
}
