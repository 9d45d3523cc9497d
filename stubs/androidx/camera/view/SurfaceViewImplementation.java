// Part of the CameraX stand-in (see app/core/CameraXState.java): the surface-view implementation and
// its surface request callback.
package androidx.camera.view;

import android.util.Size;
import android.view.SurfaceView;

import app.core.PreviewSurfaceRequest;

public class SurfaceViewImplementation extends PreviewViewImplementation {
    public SurfaceView surfaceView;
    public SurfaceRequestCallback surfaceRequestCallback;

    public static class SurfaceRequestCallback {
        public SurfaceViewImplementation implementation;
        public Size targetSize;
        public PreviewSurfaceRequest surfaceRequest;
        public boolean wasSurfaceProvided;

        /** Drops the previous request. */
        public void cancelPreviousRequest() {
            surfaceRequest = null;
            targetSize = null;
        }

        /** Whether the current surface already fits the request; the stand-in's never does. */
        public boolean tryToComplete() {
            return false;
        }
    }
}
