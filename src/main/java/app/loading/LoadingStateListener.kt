package app.loading

/** Told when a screen's busy state changes: true while work runs, false when it ends. */
interface LoadingStateListener {
    fun onLoadingStateChanged(state: Boolean)
}
