// Stands in for the same app-wide lifecycle as app.lifecycle.AppLifecycle, under the name
// app.ui.AppLifecycleOwner reads.
package applifecycle;

import androidx.lifecycle.Lifecycle;

import app.lifecycle.AppLifecycle;

public final class AppLifecycleRegistry {
    public static final Lifecycle lifecycle = AppLifecycle.INSTANCE;
}
