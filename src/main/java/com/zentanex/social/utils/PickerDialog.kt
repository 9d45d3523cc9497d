/*
 * Shows a DatePicker in a Dialog built from R.layout.light_dialog_picker and reports the confirmed
 * day as a yyyy-MM-dd string. Callers set the public fields first and then call show. Each show
 * builds a new dialog from the field values of that moment, so a field changed later affects only
 * the next show. Confirming also stores the day in selectedDate, so the next show opens on it.
 */
package com.zentanex.social.utils

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.TextView
import com.momovvlove.mm.R
import java.util.Calendar
import java.util.Locale

/**
 * A date picker dialog set up through its fields: where it sits (gravity), its size (fullWidth, or
 * a fraction of the screen, or pixels; 0 leaves it wrapping its content) and whether it can be
 * cancelled. The confirmed date goes to listener as yyyy-MM-dd.
 */
class PickerDialog(@JvmField var activity: Activity?, @Suppress("UNUSED_PARAMETER") marker: Any?) {

    /** Told the date the user confirmed. */
    fun interface OnDatePickedListener {
        fun onDatePicked(date: String)
    }

    /**
     * The day the picker opens on; null opens it eighteen years before today.
     */
    @JvmField var selectedDate: Calendar? = null
    @JvmField var gravity: Int = Gravity.CENTER
    @JvmField var cancelable: Boolean = true
    @JvmField var cancelOnTouchOutside: Boolean = true
    @JvmField var widthPercent: Float = 0f
    @JvmField var width: Int = 0
    @JvmField var heightPercent: Float = 0f
    @JvmField var height: Int = 0
    @JvmField var fullWidth: Boolean = false
    @JvmField var listener: OnDatePickedListener? = null

    /**
     * Does nothing when activity is null.
     */
    fun show() {
        val activity = activity ?: return
        val dialog = Dialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.light_dialog_picker, null, false)
        dialog.setContentView(view)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)

        val picker = view.findViewById<DatePicker>(R.id.date_picker)
        val start = selectedDate ?: Calendar.getInstance().apply { add(Calendar.YEAR, -18) }
        // Days after today cannot be picked.
        picker.maxDate = System.currentTimeMillis()
        picker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH))

        view.findViewById<TextView>(R.id.cancel).setOnClickListener { dialog.dismiss() }
        view.findViewById<TextView>(R.id.ok).setOnClickListener {
            // Calendar.set with year, month and day leaves the time-of-day fields at the current
            // time.
            selectedDate = Calendar.getInstance().apply { set(picker.year, picker.month, picker.dayOfMonth) }
            // DatePicker months start at 0, hence month + 1: year 2000, month 0, day 5 gives
            // "2000-01-05". Locale.US keeps the digits ASCII.
            listener?.onDatePicked(String.format(Locale.US, "%04d-%02d-%02d", picker.year, picker.month + 1, picker.dayOfMonth))
            dialog.dismiss()
        }

        dialog.window?.let { window ->
            val metrics = activity.resources.displayMetrics
            val attributes = window.attributes
            // The first matching case wins, so fullWidth overrides widthPercent and width. With
            // widthPixels 1080 and widthPercent 0.8, the width is 864 px.
            attributes.width = when {
                fullWidth -> WindowManager.LayoutParams.MATCH_PARENT
                widthPercent > 0f -> (metrics.widthPixels * widthPercent).toInt()
                width > 0 -> width
                else -> WindowManager.LayoutParams.WRAP_CONTENT
            }
            attributes.height = when {
                heightPercent > 0f -> (metrics.heightPixels * heightPercent).toInt()
                height > 0 -> height
                else -> WindowManager.LayoutParams.WRAP_CONTENT
            }
            // Assigning the attributes back is what applies the new size to the window.
            window.attributes = attributes
            window.setGravity(gravity)
        }
        dialog.show()
    }
}
