/*
 * Maps each offset to a state and calls onStateChanged only when that state differs from the last
 * one reported. Scrolling through many IDLE offsets therefore reports IDLE once.
 */
package widget

import com.google.android.material.appbar.AppBarLayout
import state.AppBarState
import kotlin.math.abs

/**
 * Tells when an app bar changes its AppBarState: onStateChanged gets the state's ordinal plus one.
 */
abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {
    private var current: AppBarState? = null

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> AppBarState.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> AppBarState.COLLAPSED
            else -> AppBarState.IDLE
        }
        if (state != current) {
            current = state
            // The first offset always reports, since current starts null.
            onStateChanged(appBarLayout, state.ordinal + 1)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: Int)
}
