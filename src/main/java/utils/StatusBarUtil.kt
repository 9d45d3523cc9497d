package utils

import android.app.Activity

/** Colours the status bar of a screen. */
object StatusBarUtil {
    @JvmStatic
    fun setColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }
}
