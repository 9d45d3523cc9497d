// Part of the EasyFloat stand-in (see xc/a_2.kt): the overlay permission, checked and asked for.
package a3

import android.app.Activity
import android.content.Context
import android.provider.Settings
import app.config.VisibilityListener
import permission.PermissionFragment

object b_2 {
    /** Whether the user lets the app draw over other apps. */
    @JvmStatic
    fun a(context: Context): Boolean = Settings.canDrawOverlays(context)

    /** Opens the system's overlay-permission screen for the app; [result] hears whether it was granted. */
    @JvmStatic
    fun f(activity: Activity, result: VisibilityListener) {
        PermissionFragment.callback = result
        @Suppress("DEPRECATION")
        activity.fragmentManager.beginTransaction().add(PermissionFragment(), "permission").commitAllowingStateLoss()
    }
}
