// Part of the map SDK stand-in (see TileOverlayBase.java): logs a caught failure with where it happened.
package app.device;

import android.util.Log;

public final class ErrorLog {
    public static void logException(Throwable error, String className, String method) {
        Log.e(className, method, error);
    }
}
