package ui

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

object ViewUtils {
    /** The activity the view belongs to, through the context wrappers around it; null if none. */
    @JvmStatic
    fun findActivity(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
