package app.profile.edit

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/** The profile's tags; enabled once there is at least one, display shows the count. */
class TagsField {
    val items: MutableList<String> = mutableListOf()
    val enabled = ObservableBoolean()
    val display = ObservableField("未填写")
}
