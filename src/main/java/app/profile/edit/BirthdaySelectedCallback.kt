/*
 * Each picked date is written to the birthday field first, so the save that follows includes it.
 */
package app.profile.edit

import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zentanex.social.components.profile.EditProfileActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The birthday picker's callback: stores the date as yyyy-MM-dd and saves. */
class BirthdaySelectedCallback(private val activity: EditProfileActivity) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date, v: View?) {
        val vm = activity.viewModel
        // Locale.US keeps the digits ASCII under any device locale, so 5 March 1990 gives
        // 1990-03-05.
        vm.birthday.update(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date))
        vm.save()
    }
}
