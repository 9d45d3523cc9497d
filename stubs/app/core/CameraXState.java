// Part of the CameraX stand-in (androidx.camera is not served; README lists it): the state of the
// CameraX instance that app/core's merged callbacks read. A device library: no camera is opened.
package app.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import cameraimpl.CameraRegistry;

public final class CameraXState {
    public static final Object instanceLock = new Object();
    public static ListenableFuture shutdownFuture = Futures.immediateFuture(null);
    public final Object lock = new Object();
    public final CameraRegistry cameraRepository = new CameraRegistry();
}
