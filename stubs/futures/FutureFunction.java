// Part of the CameraX stand-in (see app/core/CameraXState.java): CameraX's asynchronous function.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureFunction {
    ListenableFuture apply(Object input);
}
