package click

import android.app.Activity
import android.content.Intent
import android.view.View
import callback.Callback
import com.zentanex.social.components.profile.EditProfileActivity
import com.zentanex.social.light.activity.EditUserInfoActivity
import com.zentanex.social.light.activity.SetNameOrSignActivity
import region.Region

/**
 * One click listener for several screens: kind picks the action and target must be that kind's
 * screen. 10: city row of the profile editor; 12: nickname row of the light edit-profile screen;
 * 13: back on the light name/signature editor.
 */
class ProfileEditClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            10 -> {
                val activity = target as EditProfileActivity
                // The picked region becomes the city the user lives in (所在地), then the profile
                // is saved.
                activity.helper.select(activity, Callback { result ->
                    activity.viewModel.seat.update((result as Region).name)
                    activity.viewModel.save()
                })
            }

            12 -> {
                val activity = target as EditUserInfoActivity
                // The editor (SetNameOrSignActivity) posts the new nickname as event 100, which
                // EditUserInfoActivity shows.
                activity.startActivity(
                    Intent(activity, SetNameOrSignActivity::class.java)
                        .putExtra("isName", true)
                )
            }

            13 -> {
                // The name/signature editor (SetNameOrSignActivity).
                val activity = target as Activity
                activity.finish()
            }
        }
    }
}
