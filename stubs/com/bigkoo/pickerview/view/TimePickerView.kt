// Stand-in for Android-PickerView's TimePickerView (not served): a date picker dialog that hands
// the chosen day to the time listener.
package com.bigkoo.pickerview.view

import android.app.DatePickerDialog
import android.app.Dialog
import com.bigkoo.pickerview.configure.PickerOptions
import java.util.Calendar

class TimePickerView(private val options: PickerOptions) {
    /** The dialog while it is shown. */
    var dialog: Dialog? = null
        private set

    fun show() {
        val context = options.context ?: options.decorView?.context ?: return
        val today = Calendar.getInstance()
        dialog = DatePickerDialog(context, { view, year, month, day ->
            val picked = Calendar.getInstance().apply { clear(); set(year, month, day) }
            options.timeSelectListener?.onTimeSelect(picked.time, view)
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.maxDate = today.timeInMillis
            show()
        }
    }
}
