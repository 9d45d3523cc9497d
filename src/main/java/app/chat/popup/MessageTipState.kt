/*
 * Holds the tip popup's shared state: current window, display job, tip queue and timestamps.
 */
package app.chat.popup

import android.widget.PopupWindow
import kotlinx.coroutines.Job

class MessageTipState {
    var popup: PopupWindow? = null
    var job: Job? = null
    val pendingTips = mutableListOf<Msg>()
    val lastShownTimes = mutableMapOf<String, Long>()
}
