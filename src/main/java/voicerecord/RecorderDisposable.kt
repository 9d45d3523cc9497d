/*
 * Dispose result for a Compose DisposableEffect: when the effect is disposed, it destroys the
 * audio recorder and then releases the ExoPlayer.
 */
package voicerecord

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.exoplayer2.ExoPlayer
import com.netease.nimlib.sdk.media.record.AudioRecorder

internal class RecorderDisposable(
    private val recorder: AudioRecorder,
    private val player: ExoPlayer,
) : DisposableEffectResult {
    override fun dispose() {
        recorder.destroyAudioRecorder()
        player.release()
    }
}
