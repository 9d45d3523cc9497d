// Part of the CameraX stand-in (see app/core/CameraXState.java): runs when one camera's release
// finishes; the registry's deinit future completes once no camera is still being released.
package cameraimpl;

public final class ReleaseListener implements Runnable {
    public final CameraRegistry registry;
    public final CameraHandle camera;
    public final int kind;

    public ReleaseListener(CameraRegistry registry, CameraHandle camera, int kind) {
        this.registry = registry;
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (registry.lock) {
            registry.releasingCameras.remove(camera);
            if (registry.releasingCameras.isEmpty() && registry.deinitCompleter != null) {
                registry.deinitCompleter.set(null);
                registry.deinitCompleter = null;
                registry.deinitFuture = null;
            }
        }
    }
}
