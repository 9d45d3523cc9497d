// Part of the CameraX stand-in (see app/core/CameraXState.java): the preview view's implementation.
package androidx.camera.view;

public class PreviewView {
    public c_2 h;
}
