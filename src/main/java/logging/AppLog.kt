package logging

import android.util.Log

/** The app's log: network replies and errors under one tag. */
object AppLog {
    private const val TAG = "app"

    @JvmStatic
    fun log(message: String?) {
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun logError(message: String?) {
        Log.e(TAG, message.toString())
    }
}
