package voicerecord

/** The recorder panel's states, in order: later states show the re-record and save buttons. */
object PlayerState {
    const val READY = 0
    const val RECORDING = 1
    const val COMPLETE = 2
    // playing the recorded clip
    const val PLAYING = 3
}
