// Stand-in for Android-PickerView's OptionsPickerView (not served): one wheel of options, shown
// as a dialog with a NumberPicker; OK hands the chosen position to the options listener.
package com.bigkoo.pickerview.view

import android.app.AlertDialog
import android.app.Dialog
import android.widget.NumberPicker
import com.bigkoo.pickerview.configure.PickerOptions

class OptionsPickerView<T>(private val options: PickerOptions) {
    private var items: List<T> = emptyList()

    /** The dialog while it is shown. */
    var dialog: Dialog? = null
        private set

    fun setPicker(optionsItems: List<T>) {
        items = optionsItems
    }

    fun show() {
        val context = options.context ?: options.decorView?.context ?: return
        if (items.isEmpty()) return
        val wheel = NumberPicker(context).apply {
            minValue = 0
            maxValue = items.size - 1
            displayedValues = items.map { it.toString() }.toTypedArray()
            value = options.option1.coerceIn(0, items.size - 1)
            wrapSelectorWheel = false
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }
        dialog = AlertDialog.Builder(context)
                .setView(wheel)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    options.optionsSelectListener?.onOptionsSelect(wheel.value, 0, 0, wheel)
                }
                .show()
    }
}
