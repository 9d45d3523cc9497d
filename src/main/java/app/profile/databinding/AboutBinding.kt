/*
 * Looks up the version text view once from the root and keeps a view model that this class only
 * stores.
 */
package app.profile.databinding

import android.view.View
import android.widget.TextView
import com.momovvlove.mm.R
import databinding.PlainViewDataBinding
import setting.AboutViewModel

/** Binding of yemi_activity_about. */
class AboutBinding(root: View) : PlainViewDataBinding(root) {
    val versionText: TextView = root.findViewById(R.id.version_text)
    var viewModel: AboutViewModel? = null
}
