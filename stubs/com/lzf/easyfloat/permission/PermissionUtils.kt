// Part of the EasyFloat stand-in (see ../EasyFloat.kt): the overlay permission, checked and asked for.
package com.lzf.easyfloat.permission

import android.app.Activity
import android.content.Context
import android.provider.Settings
import com.lzf.easyfloat.interfaces.OnPermissionResult

object PermissionUtils {
    /** Whether the user lets the app draw over other apps. */
    @JvmStatic
    fun checkPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    /** Opens the system's overlay-permission screen for the app; [result] hears whether it was granted. */
    @JvmStatic
    fun requestPermission(activity: Activity, result: OnPermissionResult) {
        PermissionFragment.onPermissionResult = result
        @Suppress("DEPRECATION")
        activity.fragmentManager.beginTransaction().add(PermissionFragment(), "permission").commitAllowingStateLoss()
    }
}
