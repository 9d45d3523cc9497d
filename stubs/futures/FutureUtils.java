// Part of the CameraX stand-in (see app/core/CameraXState.java): CameraX's completed future, under
// the name the capture functions use.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureUtils {
    public static ListenableFuture immediateFuture(Object value) {
        return FutureHelpers.immediate(value);
    }
}
