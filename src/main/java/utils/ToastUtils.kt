/*
 * Shows a toast only when a context is given; a null context does nothing.
 */
package utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    @JvmStatic
    fun show(context: Context?, message: String?, duration: Int) {
        if (context != null) Toast.makeText(context, message, duration).show()
    }
}
