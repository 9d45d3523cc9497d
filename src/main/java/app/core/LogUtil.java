/*
 * Wraps Android logging with a level gate: a message is written when its severity is at least
 * level, or when the system reports the tag loggable at that severity.
 */
package app.core;

import android.os.Build;
import android.util.Log;

public final  class LogUtil
{
    public static int level;

    static {
        // With level at DEBUG, debug, info, warn and error messages all pass the first check;
        // raising level leaves lower severities to Log.isLoggable.
        level = Log.DEBUG;
    }

    public static void logDebug(String tag, String content) {
        if (isLoggable(tag)) {
            Log.d(tagOf(tag), content, null);
        }
    }

    public static void logError(String tag, String content, Throwable tr) {
        boolean loggable = (level <= Log.ERROR)
                || Log.isLoggable(tagOf(tag), Log.ERROR);
        if (loggable) {
            Log.e(tagOf(tag), content, tr);
        }
    }

    public static void logInfo(String tag, String content) {
        boolean log = (level <= Log.INFO)
                || Log.isLoggable(tagOf(tag), Log.INFO);
        if (log) {
            Log.i(tagOf(tag), content, null);
        }
    }

    public static boolean isLoggable(String tag) {
        return (level <= Log.DEBUG)
                || Log.isLoggable(tagOf(tag), Log.DEBUG);
    }

    public static void logWarn(String tag, String content, Throwable tr) {
        boolean loggable = (level <= Log.WARN)
                || Log.isLoggable(tagOf(tag), Log.WARN);
        if (loggable) {
            Log.w(tagOf(tag), content, tr);
        }
    }

    // Tags are limited to 23 characters before API 24.
    public static String tagOf(String tag) {
        // Example: a 30-character tag on API 23 becomes its first 23 characters; on API 24 it
        // stays whole.
        return tag.length() > 23 && Build.VERSION.SDK_INT < 24
                ? tag.substring(0, 23)
                : tag;
    }
}
