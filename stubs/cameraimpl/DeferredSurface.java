// Part of the CameraX stand-in (see app/core/CameraXState.java): a surface given to the camera
// later; it counts the surfaces in use and terminates when released.
package cameraimpl;

import android.util.Log;
import android.util.Size;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A surface handed to the camera later: each construction raises both counters, and the first
 * release() completes the termination future, while later calls return without doing anything.
 */
public class DeferredSurface {
    public static final boolean DEBUG = false;
    public static final AtomicInteger USED_COUNT = new AtomicInteger(0);
    public static final AtomicInteger TOTAL_COUNT = new AtomicInteger(0);
    public final Object surfaceLock = new Object();
    public boolean surfaceClosed;
    public CallbackToFutureAdapter.Completer<Void> terminationCompleter;
    public final ListenableFuture<Void> terminationFuture;
    public final Size size;
    public final int format;

    protected DeferredSurface(Size size, int format) {
        this.size = size;
        this.format = format;
        terminationFuture = CallbackToFutureAdapter.getFuture(completer -> {
            terminationCompleter = completer;
            return "DeferrableSurface-termination(" + this + ")";
        });
        USED_COUNT.incrementAndGet();
        TOTAL_COUNT.incrementAndGet();
    }

    public void release() {
        synchronized (surfaceLock) {
            if (surfaceClosed) {
                return;
            }
            surfaceClosed = true;
        }
        terminationCompleter.set(null);
    }

    public void logCounts(String message, int used, int total) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + "}");
    }
}
