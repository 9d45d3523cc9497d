/*
 * ExoPlayer listener that keeps one voice item's play button and wave animation in step with
 * playback. When playback starts, or is about to start, it shows the pause icon and runs the wave
 * animation. Any stop, pause or error passes the binding to UserProfileActivity.resetAudioPlayer.
 */
package com.zentanex.social.components.user.profile

import binding.VoiceViewBinding
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.momovvlove.mm.R
import util.MessageToast

class VoicePlayerListener(
    private val holder: VoiceViewBinding,
    private val activity: UserProfileActivity
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            // 播放中，显示暂停图标
            holder.playButton.setImageResource(R.drawable.voice_pause)
            holder.waveView.playAnimation()
        } else {
            UserProfileActivity.resetAudioPlayer(activity, holder)
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (playWhenReady) {
            // 将要播放，显示暂停图标
            holder.playButton.setImageResource(R.drawable.voice_pause)
            holder.waveView.playAnimation()
        } else {
            UserProfileActivity.resetAudioPlayer(activity, holder)
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        // The error's message is shown to the user before the item's controls are reset.
        MessageToast.showMessage(error.message)
        UserProfileActivity.resetAudioPlayer(activity, holder)
    }
}
