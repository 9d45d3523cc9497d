package click

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.momovvlove.mm.R
import com.zentanex.social.light.activity.EditUserInfoActivity
import com.zentanex.social.light.activity.FeedBackActivity
import com.zentanex.social.light.activity.SettingActivity
import com.zentanex.social.video.main.me.settings.SettingsActivity
import com.zentanex.social.video.main.me.settings.feedback.FeedbackActivity

/**
 * One click listener for several screens: kind picks the action and target must be that kind's
 * screen. 5: gender row of the light edit-profile screen; 6: feedback row of the light settings;
 * 11: feedback row of the video settings.
 */
class RowClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            5 -> {
                val activity = target as EditUserInfoActivity
                val picker = activity.findViewById<WheelPicker>(R.id.gender_picker)
                val genderText = activity.findViewById<TextView>(R.id.user_gender)
                picker.setData(activity.genders)
                picker.setSelectedItemPosition(activity.genders.indexOf(genderText.text.toString()).coerceAtLeast(0))
                picker.setOnItemSelectedListener { _, data, position ->
                    genderText.text = data.toString()
                    // genders holds 男 then 女, which the profile stores as "1" and "2".
                    activity.gender = (position + 1).toString()
                    picker.visibility = View.GONE
                }
                picker.visibility = View.VISIBLE
            }

            6 -> {
                val activity = target as SettingActivity
                activity.openActivity(FeedBackActivity::class.java)
            }

            11 -> {
                val activity = target as SettingsActivity
                activity.startActivity(Intent(activity, FeedbackActivity::class.java))
            }
        }
    }
}
