// Part of the CameraX stand-in (see app/core/CameraXState.java): told when a preview surface is no
// longer in use.
package surface;

public interface SurfaceReleaseCallback extends androidx.camera.view.PreviewViewImplementation.OnSurfaceNotInUseListener {
    void onReleased();
}
