// Part of the CameraX stand-in (see app/core/CameraXState.java): CameraX's future helpers, on
// Guava's futures.
package futures;

import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class FutureHelpers {
    public static final Function IDENTITY = input -> input;

    /**
     * Completes the completer with the input's outcome, mapped by function; a cancelled completer
     * cancels the input only when propagateCancellation is set.
     */
    public static void propagate(boolean propagateCancellation, ListenableFuture input, Function function,
            CallbackToFutureAdapter.Completer completer, Executor executor) {
        Futures.addCallback(input, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                completer.set(function.apply(result));
            }

            @Override
            public void onFailure(Throwable t) {
                completer.setException(t);
            }
        }, executor);
        if (propagateCancellation) {
            completer.addCancellationListener(() -> input.cancel(true), executor);
        }
    }
}
