// Part of the Qiyu SDK stand-in (see com/qiyukf/.../model/PhotoInfo.java): logs an error.
package errorlog;

import android.util.Log;

public final class ErrorLog {
    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
