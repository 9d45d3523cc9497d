// Part of the CameraX stand-in (see app/core/CameraXState.java): one camera; release() completes
// when the camera is closed.
package cameraimpl;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraHandle {
    ListenableFuture release();
}
