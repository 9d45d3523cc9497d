package app.call.presenter;

import java.util.concurrent.Executor;

public final class LifecycleExtensions {
    /**
     * Runs each task at once on the calling thread.
     */
    public static Executor getExecutor() {
        return Runnable::run;
    }
}
