/*
 * Both showMessage overloads and toast end in the String version. That version drops null or empty
 * text and posts the toast to the main looper, so callers on any thread can use it.
 */
package util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import common.AppContextHolder

/** Short messages to the user as a toast, from any thread. */
object MessageToast {
    @JvmStatic
    fun showMessage(message: String?) {
        if (message.isNullOrEmpty()) return
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(AppContextHolder.context, message, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun showMessage(@StringRes resId: Int) = showMessage(AppContextHolder.context.getString(resId))

    @JvmStatic
    fun toast(message: String?) = showMessage(message)
}
