// Stands in for the image loader's internal app-wide lifecycle (Coil's GlobalLifecycle, internal to
// its library): always resumed, never destroyed; an observer added to it is started at once.
package app.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class AppLifecycle extends Lifecycle {
    public static final AppLifecycle INSTANCE = new AppLifecycle();

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observer instanceof DefaultLifecycleObserver) {
            DefaultLifecycleObserver o = (DefaultLifecycleObserver) observer;
            o.onCreate(AppLifecycleOwner.INSTANCE);
            o.onStart(AppLifecycleOwner.INSTANCE);
            o.onResume(AppLifecycleOwner.INSTANCE);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public State getCurrentState() {
        return State.RESUMED;
    }
}
