// Part of the CameraX stand-in (see app/core/CameraXState.java): keeps the completer of the
// registry's deinit future; ReleaseListener completes it once the last camera is released.
package cameraimpl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class DeinitResolver implements CallbackToFutureAdapter.Resolver<Void> {
    public final CameraRegistry registry;

    public DeinitResolver(CameraRegistry registry) {
        this.registry = registry;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Void> completer) {
        synchronized (registry.lock) {
            registry.deinitCompleter = completer;
        }
        return "CameraRepository-deinit";
    }
}
