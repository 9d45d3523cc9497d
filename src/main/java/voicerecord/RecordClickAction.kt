/*
 * Turns each tap on the voice button into one step chosen by VoiceRecorderState's current state:
 * start recording, end the take, play the saved file, or stop playback. Before that, the tap must
 * pass a double-click guard and a microphone permission check. The recording countdown and the
 * playback counter are both kept in the state's countJob, so each step that ends or starts
 * counting cancels the old job first.
 */
package voicerecord

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.luck.picture.lib.tools.DoubleUtils
import com.netease.nimlib.sdk.media.record.AudioRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.ToastUtils
import java.io.IOException

internal class RecordClickAction(
    private val context: Context,
    private val state: VoiceRecorderState,
    private val recorder: AudioRecorder,
    private val scope: CoroutineScope,
    private val player: ExoPlayer,
    private val permissionRequester: ActivityResultLauncher<String>,
) : () -> Unit {
    override fun invoke() {
        // A tap that DoubleUtils flags as a fast double click is dropped before any state is read.
        if (DoubleUtils.isFastDoubleClick()) return
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Without microphone permission the tap only asks for it; nothing here repeats the tap
            // after the grant, so the user taps again.
            permissionRequester.launch(Manifest.permission.RECORD_AUDIO, null)
            return
        }
        when (state.getState()) {
            // This only starts the recorder; the state stays READY here.
            PlayerState.READY -> recorder.startRecord()
            PlayerState.RECORDING -> {
                // Stopping the countdown first means seconds no longer moves before it is read
                // below.
                state.countJob?.cancel()
                // seconds holds what is left of the 20, so the length is the part used: 14 left
                // gives 6 seconds, while 17 left gives 3, which is under 5.
                val timeLength: Int = 20 - state.getSeconds()
                state.duration = timeLength
                // A take under 5 seconds is cancelled, so the recorder keeps no file.
                recorder.completeRecord(state.duration < 5)
                if (state.duration < 5) {
                    ToastUtils.show(context, "为了更好地展现自己，请录制5秒以上的语音介绍", Toast.LENGTH_SHORT)
                    state.setState(PlayerState.READY)
                } else state.setState(PlayerState.COMPLETE)
            }
            PlayerState.COMPLETE -> {
                // With no audioPath set, the tap does nothing and the state stays COMPLETE.
                state.audioPath?.let { path ->
                    val listener = PlaybackEndedAction(state)
                    player.setMediaItem(MediaItem.fromUri(path))
                    player.addListener(PlayerListenerAdapter(listener))
                    val prepared: Boolean = try {
                        player.prepare()
                        true
                    } catch (e: IOException) {
                        e.printStackTrace()
                        false
                    }
                    val playing: Boolean = try {
                        player.play()
                        true
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                        false
                    }
                    // Playback counting starts only when both prepare and play returned without
                    // throwing; otherwise the state stays COMPLETE.
                    if (prepared and playing) {
                        state.countJob?.cancel()
                        // Counts the elapsed playback time up to 20 seconds.
                        state.countJob = scope.launch {
                            state.setSeconds(0)
                            while (state.getSeconds() < 20) {
                                delay(1000)
                                state.setSeconds(state.getSeconds().plus(1))
                            }
                            // The state returns to COMPLETE after 20 one-second ticks, whatever
                            // the clip's length, unless a tap while PLAYING cancels the job first.
                            state.setState(PlayerState.COMPLETE)
                        }
                        state.setState(PlayerState.PLAYING)
                    }
                }
            }
            PlayerState.PLAYING -> {
                // If the player has already stopped, a tap while PLAYING changes nothing.
                if (player.isPlaying) {
                    player.stop()
                    state.countJob?.cancel()
                    // seconds takes the clip length in whole seconds, so a 7,500 ms clip gives 7.
                    state.setSeconds((player.getDuration() / 1000).toInt())
                    state.setState(PlayerState.COMPLETE)
                }
            }
        }
    }
}
