// Part of the EasyFloat stand-in (see xc/a_2.kt): the permission utilities under the name
// app/ui/ConfirmDialogClickListener and app/core/ActionRunnable use (a3.b_2 does the work).
package navigation

import android.app.Activity
import app.config.VisibilityListener

object LoginNavigator {
    @JvmStatic
    fun navigate(activity: Activity, result: VisibilityListener) = a3.b_2.f(activity, result)

    @JvmStatic
    fun check(activity: Activity) = a3.b_2.a(activity)
}
