/*
 * Looks up the feedback, about, privacy and logout row views once from the root as plain views,
 * and keeps a view model that this class only stores.
 */
package app.profile.databinding

import android.view.View
import com.momovvlove.mm.R
import databinding.PlainViewDataBinding
import setting.SettingsViewModel

/** Binding of yemi_activity_settings. */
class SettingsBinding(root: View) : PlainViewDataBinding(root) {
    val feedbackItem: View = root.findViewById(R.id.feedback_item)
    val aboutItem: View = root.findViewById(R.id.about_item)
    val privacyItem: View = root.findViewById(R.id.privacy_item)
    val logoutItem: View = root.findViewById(R.id.logout_item)
    var viewModel: SettingsViewModel? = null
}
