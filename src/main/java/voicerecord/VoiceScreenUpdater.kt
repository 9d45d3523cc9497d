package voicerecord

import androidx.compose.runtime.Composer
import com.zentanex.social.components.profile.edit.voice.EditVoiceActivity

internal class VoiceScreenUpdater(
    private val activity: EditVoiceActivity,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Ignores the passed change mask and reuses the captured flags with bit 0 set.
        activity.drawContent(composer, changedFlags or 1)
    }
}
