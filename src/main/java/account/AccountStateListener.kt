package account

/** Told when a screen's busy state changes: true while work runs, false when it ends. */
interface AccountStateListener {
    fun onAccountStateChanged(state: Boolean)
}
