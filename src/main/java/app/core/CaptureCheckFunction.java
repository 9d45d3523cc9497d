/*
 * Decides how long the capture chain waits for a matching camera result before continuing, and
 * yields FALSE at once when neither focus checking nor flash applies.
 */
package app.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import futures.FutureFunction;

public final class CaptureCheckFunction implements FutureFunction {
    public final ImageCapturer.CaptureState state;
    public final ImageCapturer owner;

    public CaptureCheckFunction(ImageCapturer owner, ImageCapturer.CaptureState state) {
        this.owner = owner;
        this.state = state;
    }

    // Waits longer for the result once the flash sequence has started.
    @Override
    public final ListenableFuture apply(Object obj) {
        ImageCapturer owner = this.owner;
        ImageCapturer.CaptureState state = this.state;
        // Example: after FlashTriggerFunction sets flashTriggered the wait is 5000 ms; with only
        // checkFocus set it is 1000 ms.
        return !owner.checkFocus && !state.flashTriggered ? Futures.immediateFuture(Boolean.FALSE) : owner.resultListener.awaitResult(new CaptureResultCheck(owner), state.flashTriggered ? 5000L : 1000L, Boolean.FALSE);
    }
}
