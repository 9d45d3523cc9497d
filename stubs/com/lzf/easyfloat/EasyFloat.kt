// Stand-in for EasyFloat (com.lzf.easyfloat), which no registry serves, under its own names, with
// the members app/broadcast/BroadcastFloatWindow uses: the builder of a float window
// (EasyFloat.Builder) and its FloatConfig, the permission utilities (permission.PermissionUtils) and
// their fragment, the show and side patterns and the activity tracker (utils.LifecycleUtils). A float
// window is a view added to the window manager as an application overlay, which needs the user's
// overlay permission.
package com.lzf.easyfloat

import android.content.Context
import android.graphics.PixelFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.interfaces.OnPermissionResult
import java.util.WeakHashMap

class EasyFloat {
    /** Builds a float window on [activity] from its [config]; also hears the answer to a permission request made for it. */
    class Builder(@JvmField val activity: Context) : OnPermissionResult {
        @JvmField
        val config = FloatConfig()

        /** The float window could not be made. */
        fun callbackCreateFailed(reason: String) {
            Log.w("EasyFloat", reason)
        }

        /** Makes the float window and shows it, unless one of the same layout shows already in this application. */
        fun createFloat() {
            val shown = floats.getOrPut(activity.applicationContext) { HashMap() }
            if (shown[config.layoutId] != null) return callbackCreateFailed("A float window of this layout shows already.")
            val view = config.layoutView ?: LayoutInflater.from(activity).inflate(config.layoutId!!, null)
            config.invokeView?.invoke(view)
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT,
            )
            params.gravity = config.gravity
            params.x = config.offsetPair.first
            params.y = config.offsetPair.second
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, params)
            shown[config.layoutId] = view
        }

        override fun permissionResult(isOpen: Boolean) {
            if (isOpen) createFloat() else callbackCreateFailed("No permission to show a float window.")
        }

        companion object {
            /** The float windows showing, by application and layout. */
            private val floats = WeakHashMap<Context, HashMap<Int?, View>>()
        }
    }
}
