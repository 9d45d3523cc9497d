/*
 * Declares callbacks for a popup's visibility, touch, result and anchoring events, plus a dismiss
 * method.
 */
package app.config

import android.view.MotionEvent
import android.view.View

interface PopupListener {
    fun onShown(view: View)
    fun onHidden(view: View)
    fun onTouchDown(view: View, ev: MotionEvent)
    fun onTouchUp(view: View, ev: MotionEvent)
    fun onResult(success: Boolean, message: String, view: View)
    fun onAnchored(view: View)
    fun dismiss()
}
