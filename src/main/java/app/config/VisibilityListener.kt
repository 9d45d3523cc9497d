package app.config

/**
 * Called with true when shown and false when hidden.
 */
interface VisibilityListener {
    fun onStateChanged(isShowing: Boolean)
}
