/*
 * Counts a recording down from 20 seconds, one per second. It then stores 20 as the duration and
 * marks the recording complete.
 */
package voicerecord

import kotlinx.coroutines.delay

internal suspend fun countDown(state: VoiceRecorderState) {
    state.setSeconds(20)
    while (state.getSeconds() > 0) {
        delay(1000)
        state.setSeconds(state.getSeconds().minus(1))
    }
    state.duration = 20
    state.setState(PlayerState.COMPLETE)
}
