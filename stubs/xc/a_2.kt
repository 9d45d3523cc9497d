// Stand-in for EasyFloat (com.lzf.easyfloat), which no registry serves, under the names
// app/broadcast/BroadcastFloatWindow uses: the builder of a float window (xc.a_2), the permission
// utilities (a3.b_2, also navigation.LoginNavigator) and their fragment (permission.PermissionFragment),
// the show pattern (ad.a_2) and the activity tracker (ed.d_2). A float window is a view added to the
// window manager as an application overlay, which needs the user's overlay permission.
package xc

import android.content.Context
import android.graphics.PixelFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.config.VisibilityListener
import java.util.WeakHashMap

/** Called with the float window's view once it is made, so the caller can fill it. */
interface OnInvokeView {
    fun invoke(view: View)
}

/** What a float window shows and where. */
class FloatConfig {
    var layoutId: Int? = null
    var layoutView: View? = null
    var invokeView: OnInvokeView? = null
    var gravity = 0
    var offsetPair = Pair(0, 0)
    var showPattern = ad.a_2.CURRENT_ACTIVITY
}

/** Builds a float window on context [a] from its config [b]; also hears the answer to a permission request made for it. */
class a_2(@JvmField val a: Context) : VisibilityListener {
    @JvmField
    val b = FloatConfig()

    /** The float window could not be made. */
    fun b(reason: String) {
        Log.w("EasyFloat", reason)
    }

    /** Makes the float window and shows it, unless one of the same layout shows already in this application. */
    fun c() {
        val shown = floats.getOrPut(a.applicationContext) { HashMap() }
        if (shown[b.layoutId] != null) return b("A float window of this layout shows already.")
        val view = b.layoutView ?: LayoutInflater.from(a).inflate(b.layoutId!!, null)
        b.invokeView?.invoke(view)
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSLUCENT,
        )
        params.gravity = b.gravity
        params.x = b.offsetPair.first
        params.y = b.offsetPair.second
        (a.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, params)
        shown[b.layoutId] = view
    }

    override fun onStateChanged(isShowing: Boolean) {
        if (isShowing) c() else b("No permission to show a float window.")
    }

    companion object {
        /** The float windows showing, by application and layout. */
        private val floats = WeakHashMap<Context, HashMap<Int?, View>>()
    }
}
