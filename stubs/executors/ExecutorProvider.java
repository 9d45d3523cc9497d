// Part of the CameraX stand-in (see app/core/CameraXState.java): CameraX's executors. Callbacks run
// on the calling thread; the default executor is the main thread.
package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ExecutorProvider {
    public static Executor callbackExecutor() {
        return Runnable::run;
    }

    public static Executor defaultExecutor() {
        return command -> new Handler(Looper.getMainLooper()).post(command);
    }
}
