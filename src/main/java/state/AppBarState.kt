package state

/** Where an app bar stands: fully shown, scrolled away, or between the two. */
enum class AppBarState {
    EXPANDED, COLLAPSED, IDLE
}
