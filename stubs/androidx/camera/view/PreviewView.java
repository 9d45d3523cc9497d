// Part of the CameraX stand-in (see app/core/CameraXState.java): the preview view, its
// implementation and its surface provider.
package androidx.camera.view;

public class PreviewView {
    public PreviewViewImplementation implementation;

    /** The preview view's surface provider. */
    public static class SurfaceProvider {
        public PreviewView previewView;
    }
}
