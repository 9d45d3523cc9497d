package app.profile.edit

import com.momovvlove.mm.R
import com.zentanex.social.components.profile.EditProfileActivity
import playback.PlaybackHelper

/** Puts the voice signature's icon back to idle when its playback ends, fails or is stopped. */
class PlaybackCompletionListener(private val activity: EditProfileActivity) : PlaybackHelper.OnCompletionListener {
    override fun onCompletion() {
        activity.viewModel.voice.playIcon.setResId(R.drawable.voice)
    }
}
