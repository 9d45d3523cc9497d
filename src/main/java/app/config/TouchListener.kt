package app.config

import android.view.MotionEvent

/**
 * Receives each touch event, and implementations decide how to react.
 */
interface TouchListener {
    /**
     * Handles a touch event.
     */
    fun onTouch(event: MotionEvent)
}
