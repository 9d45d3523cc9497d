package voicerecord

/**
 * Stops the recording counter and marks the recording as complete.
 */
class PlaybackEndedAction(private val state:VoiceRecorderState):()->Unit{
    override fun invoke() {
        // A null job is skipped; the state still becomes COMPLETE.
        state.countJob?.cancel()
        state.setState(PlayerState.COMPLETE)
    }

}
