package click

import android.content.Intent
import android.view.View
import com.zentanex.social.components.deleteaccount.DeleteAccountActivity
import com.zentanex.social.light.activity.SettingActivity

/** A click listener whose kind picks the action; 8: delete-account row of the light settings. */
class DeleteAccountClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            8 -> {
                val activity = target as SettingActivity
                // The app's delete-account screen (reasons, confirmation, the request).
                activity.startActivity(Intent(activity, DeleteAccountActivity::class.java))
            }
        }
    }
}
