package voicerecord

/**
 * Default factory of [LocalExoPlayer]; fails when no player is provided.
 */
object MediaPlayerMissing:()->Nothing{
    override fun invoke(): Nothing {
        // Throws IllegalStateException on the first read without a provided player.
        error("No MediaPlayer found!")
    }
}
