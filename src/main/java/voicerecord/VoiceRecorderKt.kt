/*
 * Shows a voice recorder panel whose look and buttons follow a VoiceRecorderState.
 * VoiceRecorderPanel builds one AAC AudioRecorder and one ExoPlayer, and the recorder's callbacks
 * move the state: start calls startUp, success stores the file path and sets COMPLETE, and failure
 * or cancel sets READY. The recorder, player and state are handed down through composition locals,
 * and RecorderContent reads them back to draw the label, the main button and the re-record and
 * save buttons. Reading any of these locals outside the provider throws through its Missing
 * factory.
 */
package voicerecord

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.momovvlove.mm.R
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType

import theme.AppTypography
import java.io.File

@Composable
fun VoiceRecorderPanel(
    recorder: VoiceRecorderState = rememberRecorderState(),
    save: (String, Int) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered, so the recorder and its callback are built only on first composition and keep
    // the recorder state and scope captured then.
    val audioRecorder = remember {
        AudioRecorder(context, RecordType.AAC, 20, object : IAudioRecordCallback {
            override fun onRecordReady() {

            }

            override fun onRecordStart(file: File?, type: RecordType?) {
                // Hands the panel's remembered coroutine scope to the state, so whatever startUp
                // launches there is cancelled when the panel leaves composition.
                recorder.startUp(scope)
            }

            override fun onRecordSuccess(file: File?, fileLength: Long, type: RecordType?) {
                // A null file leaves the state as it was, so the panel does not reach COMPLETE.
                file?.apply {
                    recorder.audioPath = this.absolutePath
                    recorder.setState(PlayerState.COMPLETE)
                }
            }

            // audioPath is not cleared here, so after a failed re-record the path of an earlier
            // recording is still set and can be saved.
            override fun onRecordFail() = recorder.setState(PlayerState.READY)
            override fun onRecordCancel() = recorder.setState(PlayerState.READY)
            // Reaching the limit changes no state in this callback.
            override fun onRecordReachedMaxTime(maxTime: Int) {}

        })
    }
    val exoPlayer: ExoPlayer = remember { SimpleExoPlayer.Builder(context).build() }
    // The key never changes, so the effect is set up once and disposed only when the panel leaves
    // composition; RecorderDisposable supplies the disposal.
    DisposableEffect(null) { RecorderDisposable(audioRecorder, exoPlayer) }
    // Puts the three objects into composition locals, so RecorderContent and any composable below
    // it read these instances.
    CompositionLocalProvider(
        LocalAudioRecorder provides audioRecorder,
        LocalExoPlayer provides exoPlayer,
        LocalRecorderState provides recorder
    ) {
        RecorderContent(save)
    }
}

@Composable
private fun RecorderContent(save: (String, Int) -> Unit) {
    val context = LocalContext.current
    // Each read throws through its Missing factory if RecorderContent is used outside
    // VoiceRecorderPanel's provider.
    val audioRecorder = LocalAudioRecorder.current
    val recorder = LocalRecorderState.current
    val audioPlayer = LocalExoPlayer.current

    val scope = rememberCoroutineScope()
    // starts recording once the microphone permission has been granted
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) audioRecorder.startRecord()
    }
    // Records (asking for the microphone first if needed), stops, plays and stops playing; the
    // path and the COMPLETE state of a recording arrive later through onRecordSuccess.
    val recordClick = RecordClickAction(context, recorder, audioRecorder, scope, audioPlayer, permissionLauncher)
    // Stops the counting job and playback first, so a replay does not keep running under a new
    // recording. The state changes only later, through onRecordStart.
    val resetRecord = {
        if (audioPlayer.isPlaying) {
            recorder.countJob?.cancel()
            audioPlayer.stop()
        }
        audioRecorder.startRecord()
    }
    // Does nothing while no recording has succeeded (audioPath null); otherwise passes the path
    // and recorder.duration to the caller.
    val saveAudio: () -> Unit = {
        recorder.audioPath?.apply {
            save(this, recorder.duration)
        }
    }
    Column {
        // The seconds counter is shown only while recording or playing.
        when (recorder.getState()) {
            PlayerState.RECORDING, PlayerState.PLAYING -> {
                Text(
                    text = recorder.getSeconds().toString() + "s",
                    modifier = Modifier
                        .paddingBottom(10)
                        .align(Alignment.CenterHorizontally),
                    style = AppTypography.Xs
                )
            }
            else -> {}
        }
        Row(
            Modifier
                .fillMaxWidth()
                .paddingBottom(120),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            // Relies on PlayerState's ordering: the re-record button appears for COMPLETE and for
            // every state ordered after it, PLAYING included.
            if (recorder.getState() >= PlayerState.COMPLETE) ActionButton(
                R.drawable.recorder_again,
                "重录",
                onClick = resetRecord
            )
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Box(Modifier.size(116.dp), contentAlignment = Alignment.Center) {
                    // Animates the background circle to 1.1× while recording and back to 1× in
                    // every other state.
                    val scale = animateFloatAsState(
                        targetValue = when (recorder.getState()) {
                            PlayerState.RECORDING -> 1.1f
                            else -> 1f
                        }
                    )
                    Box(
                        modifier = Modifier
                            .size(90.dp)
                            .scale(scale.value)
                            .background(Color(0xFFFFC8DB), RoundedCornerShape(50))
                    )
                    // The icon also acts as the main button, and its picture tells which action
                    // the next tap performs.
                    Image(
                        painterResource(
                            id = when (recorder.getState()) {
                                PlayerState.READY -> R.drawable.recorder_init
                                PlayerState.RECORDING -> R.drawable.recorder_stop
                                PlayerState.COMPLETE -> R.drawable.recorder_play
                                PlayerState.PLAYING -> R.drawable.recorder_pause
                                else -> 0
                            }
                        ),
                        null,
                        // click without ripple
                        Modifier.composed {
                            // Wrapped in composed so that remember has a composition and each
                            // element keeps its own interaction source.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // RecordClickAction decides from the current state whether to
                                // record, stop, play or stop playing.
                                recordClick()
                            }
                        })
                }
                // In PLAYING, and in any state not listed, the label is empty.
                Text(
                    text = when (recorder.getState()) {
                        PlayerState.READY -> "点击开始录音"
                        PlayerState.RECORDING -> "录制中"
                        PlayerState.COMPLETE -> "试听"
                        else -> ""
                    },
                    modifier = Modifier.paddingTop(12),
                    style = AppTypography.Xs
                )
            }
            // The save button appears under the same state test as re-record, so both buttons
            // always show together.
            if (recorder.getState() >= PlayerState.COMPLETE) ActionButton(
                R.drawable.recorder_done,
                "保存",
                onClick = saveAudio
            )
        }
    }
}

@Composable
private fun ActionButton(@DrawableRes icon: Int, text: String, onClick: () -> Unit) {
    // The whole column, icon and text together, is the tap target.
    Column(
        // click without ripple
        Modifier.composed {
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick() }
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painterResource(id = icon), contentDescription = null)
        Text(
            text = text,
            modifier = Modifier.paddingTop(30),
            fontWeight = FontWeight.SemiBold,
            style = AppTypography.Sm
        )
    }
}

/**
 * Remembered per call site, so each panel that uses the default gets its own state, which lasts as
 * long as that call site stays in composition.
 */
@Composable
fun rememberRecorderState() = remember { VoiceRecorderState() }
/**
 * compositionLocalOf triggers recomposition only of readers when a provided value changes; with no
 * provider, the default factory throws.
 */
val LocalRecorderState = compositionLocalOf<VoiceRecorderState>(defaultFactory = RecorderStateMissing)
val LocalAudioRecorder = compositionLocalOf<AudioRecorder>(defaultFactory = MediaRecorderMissing)
val LocalExoPlayer = compositionLocalOf<ExoPlayer>(defaultFactory = MediaPlayerMissing)
