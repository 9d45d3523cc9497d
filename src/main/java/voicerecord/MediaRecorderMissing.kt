package voicerecord

/**
 * Default factory of [LocalAudioRecorder]; fails when no recorder is provided.
 */
object MediaRecorderMissing:()->Nothing{
    override fun invoke(): Nothing {
        // Throws IllegalStateException on the first read without a provided recorder.
        error("No MediaRecorder found!")
    }
}
