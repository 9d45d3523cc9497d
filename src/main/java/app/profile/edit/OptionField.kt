/*
 * Holds the code, filled-in flag and display text for one attribute; getValueText gives the code
 * only when enabled.
 */
package app.profile.edit

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class OptionField {

    val enabled = ObservableBoolean()
    var value = 0
    val display = ObservableField("未填写")

    fun getValueText(): String? = if (enabled.get()) value.toString() else null
}
