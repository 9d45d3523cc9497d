/*
 * Bridges a plain callback to an ExoPlayer listener and calls it only when playback reaches
 * STATE_ENDED.
 */
package voicerecord

import com.google.android.exoplayer2.Player

internal class PlayerListenerAdapter(private val callback: () -> Unit) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) callback()
    }
}
