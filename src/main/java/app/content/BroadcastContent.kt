/*
 * Keeps the banner's broadcast and visibility as Compose state, so readers recompose when show
 * runs or when the main-thread hide timer fires.
 */
package app.content

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.zentanex.social.bean.HomeBroadcast

/** The broadcast the float window shows: the latest one, shown for [SHOW_MILLIS] after it arrives. */
class BroadcastContent : ViewModel() {
    var broadcast by mutableStateOf(HomeBroadcast())
        private set
    private var visible by mutableStateOf(false)
    private val handler = Handler(Looper.getMainLooper())
    private val hide = Runnable { visible = false }

    fun isVisible() = visible

    fun show(broadcast: HomeBroadcast) {
        this.broadcast = broadcast
        visible = true
        // Cancelling the pending hide restarts the timer, so broadcasts at 0 s and 3 s keep the
        // banner up until 8 s.
        handler.removeCallbacks(hide)
        handler.postDelayed(hide, SHOW_MILLIS)
    }

    /**
     * Drops the pending hide once the ViewModel is cleared.
     */
    override fun onCleared() = handler.removeCallbacks(hide)

    companion object {
        const val SHOW_MILLIS = 5000L
    }
}
