/*
 * Only afterTextChanged acts. After each edit it passes the full text, or an empty string when the
 * text is null, plus the fixed limit to the activity's updateCounter.
 */
package watcher

import android.text.Editable
import android.text.TextWatcher
import com.zentanex.social.components.profile.edit.CommonEditActivity

/** Keeps the editor's "n/limit" counter in step with the text. */
class InputLengthWatcher(private val activity: CommonEditActivity, private val limit: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.updateCounter(s?.toString() ?: "", limit)
    }
}
