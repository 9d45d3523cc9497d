package common

import android.content.Context

/** The application context, set by the Application when the process starts. */
object AppContextHolder {
    lateinit var context: Context

    @JvmStatic
    fun get(): Context = context
}
