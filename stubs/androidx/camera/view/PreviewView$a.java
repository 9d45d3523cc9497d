// Part of the CameraX stand-in (see app/core/CameraXState.java): the preview view's surface
// provider (its obfuscated name in the app's callers).
package androidx.camera.view;

public class PreviewView$a {
    public PreviewView this$0;
}
