/*
 * Callable object that asks the activity's view model to fetch its data again.
 */
package voicerecord

import com.zentanex.social.components.profile.edit.voice.EditVoiceActivity

internal class FetchDataAction(private val activity: EditVoiceActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.fetchData()
    }
}
