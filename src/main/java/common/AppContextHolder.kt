package common

import android.content.Context

/** The application context, set by the Application when the process starts. */
object AppContextHolder {
    @JvmField
    var context: Context? = null

    @JvmStatic
    fun get(): Context? = context
}
