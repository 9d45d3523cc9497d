// Part of the EasyFloat stand-in (see ../EasyFloat.kt): the activity the float manager saw resumed
// last. It is kept once the manager is started with the application, which this app never does, so
// it stays null and float windows are made on the context the app gives.
package com.lzf.easyfloat.utils

import android.app.Activity
import java.lang.ref.WeakReference

object LifecycleUtils {
    @JvmField
    var topActivity: WeakReference<Activity>? = null
}
