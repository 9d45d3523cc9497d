package voicerecord

/**
 * Default factory of [LocalRecorderState]; fails when no state is provided.
 */
object RecorderStateMissing:()->Nothing{
    override fun invoke(): Nothing {
        // Throws IllegalStateException on the first read without a provided state.
        error("No VoiceRecorderState found!")
    }
}
