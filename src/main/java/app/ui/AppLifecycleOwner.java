/*
 * Exposes AppLifecycle.INSTANCE as a LifecycleOwner through one shared instance, so
 * lifecycle-aware observers can be tied to that single Lifecycle.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.lifecycle.AppLifecycle;

public final class AppLifecycleOwner implements LifecycleOwner {
  public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();

  @Override
  public final Lifecycle getLifecycle() {
    return AppLifecycle.INSTANCE;
  }
}
