package picker

import android.widget.TextView
import com.momovvlove.mm.R
import com.zentanex.social.light.activity.EditUserInfoActivity
import com.zentanex.social.utils.PickerDialog

/** The birthday picked on the edit-profile screen is shown in its birthday row; save sends it. */
class BirthdayPickedListener(private val activity: EditUserInfoActivity) : PickerDialog.OnDatePickedListener {
    override fun onDatePicked(date: String) {
        activity.findViewById<TextView>(R.id.user_birthday).text = date
    }
}
