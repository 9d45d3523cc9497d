package voicerecord

import androidx.compose.runtime.Composable
import com.zentanex.social.components.profile.edit.voice.EditVoiceActivity

/** The voice screen's content: Compose draws it again whenever what it reads changes. */
internal class VoiceScreenUpdater(
    private val activity: EditVoiceActivity,
) {
    @Composable
    operator fun invoke() {
        activity.drawContent()
    }
}
