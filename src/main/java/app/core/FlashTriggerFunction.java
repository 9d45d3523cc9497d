/*
 * Stores the latest camera result in the shared CaptureState and decides, from the focus-check
 * setting and the flash mode, whether the focus and flash sequences are flagged. It sets
 * focusTriggered and flashTriggered, which CaptureCheckFunction reads afterwards to pick its wait
 * time. It yields an already completed future unless the flash mode is unknown.
 */
package app.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Objects;

import camera.CaptureResult;
import camera.DefaultCameraControl;
import futures.FutureFunction;

public final class FlashTriggerFunction implements FutureFunction {
    public final ImageCapturer.CaptureState state;
    public final ImageCapturer owner;

    public FlashTriggerFunction(ImageCapturer owner, ImageCapturer.CaptureState state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        ListenableFuture c;
        ImageCapturer owner = this.owner;
        ImageCapturer.CaptureState state = this.state;
        CaptureResult result = (CaptureResult) obj;
        Objects.requireNonNull(owner);
        // The result is saved before any check, so later steps in the capture chain read the same
        // result through state.
        state.captureResult = result;
        if (owner.checkFocus && result.getFocusMode() == 3 && state.captureResult.getFocusState() == 2) {
            LogUtil.logDebug("ImageCapture", "triggerAf");
            state.focusTriggered = true;
            Objects.requireNonNull((DefaultCameraControl) owner.getCameraControl());
            c = Futures.immediateFuture(new CaptureResult.EmptyResult());
            c.addListener(SingletonRunnable.INSTANCE, MoreExecutors.directExecutor());
        }
        // Example: flash mode 0 with exposure state 4 sets i to 1, so flashTriggered becomes true;
        // mode 2 leaves i at 0; any mode other than 0, 1 or 2 throws AssertionError.
        int j = owner.getFlashMode();
        int i = 0;
        // Flash mode 0 depends on the exposure state, 1 always fires, 2 never does.
        if (j != 0) {
            if (j == 1) {
                i = 1;
            } else if (j != 2) {
                throw new AssertionError(owner.getFlashMode());
            }
        } else if (state.captureResult.getExposureState() == 4) {
            i = 1;
        }
        if (i != 0) {
            LogUtil.logDebug("ImageCapture", "startFlashSequence");
            state.flashTriggered = true;
            Objects.requireNonNull((DefaultCameraControl) owner.getCameraControl());
            return Futures.immediateFuture(null);
        }
        c = Futures.immediateFuture(null);
        return c;
    }
}
