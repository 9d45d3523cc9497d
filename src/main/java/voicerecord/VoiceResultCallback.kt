/*
 * Returns a finished take to the caller: it sets RESULT_OK with the path under "CONTENT" and the
 * seconds under "INTEGER", then finishes the activity.
 */
package voicerecord

import android.app.Activity
import android.content.Intent
import com.zentanex.social.components.profile.edit.voice.EditVoiceActivity

internal class VoiceResultCallback(private val activity: EditVoiceActivity) : (String, Int) -> Unit {
    override fun invoke(path: String, seconds: Int) {
        with(activity) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("CONTENT", path)
                putExtra("INTEGER", seconds)
            })
            finish()
        }
    }
}
