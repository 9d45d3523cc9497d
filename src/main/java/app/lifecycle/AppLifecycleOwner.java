/*
 * Singleton LifecycleOwner whose lifecycle is always the shared AppLifecycle instance, so every
 * caller observes that one lifecycle.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class AppLifecycleOwner implements LifecycleOwner {
    public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();

    @Override
    public final Lifecycle getLifecycle() {
        return AppLifecycle.INSTANCE;
    }
}
