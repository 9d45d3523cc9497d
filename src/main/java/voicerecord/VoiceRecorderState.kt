/*
 * Holds the voice screen's shared state: the current step and seconds are Compose state, so
 * composition reads of them redraw on change, beside the take's duration, file path and the one
 * counting job. RecordClickAction reads and changes it on each tap, and startUp enters recording.
 */
package voicerecord

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VoiceRecorderState {
    // 0: idle, 1: recording, 2: recorded, 3: playing
    private val state: MutableState<Int> = mutableStateOf(PlayerState.READY)
    private val seconds: MutableState<Int> = mutableStateOf(0)
    var duration: Int = 0
    var countJob: Job? = null
    var audioPath: String? = null
    fun getState(): Int = state.value
    fun getSeconds(): Int = seconds.value
    fun setState(value: Int) {
        state.value = value
    }
    fun setSeconds(value: Int) {
        seconds.value = value
    }

    /** The recorder has started: recording, with the 20-second countdown running in scope. */
    fun startUp(scope: CoroutineScope) {
        setState(PlayerState.RECORDING)
        // Cancelling first stops any earlier counter from still writing seconds.
        countJob?.cancel()
        countJob = scope.launch { countDown(this@VoiceRecorderState) }
    }
}
