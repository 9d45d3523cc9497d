package app.profile.edit

import androidx.databinding.ObservableField

/** A free-text profile field (birthday, hometown, seat, occupation, bio); "" when not filled in. */
class StringField : ObservableField<String>("") {

    /** Takes a value the user picked or typed. */
    fun update(text: String) = set(text)
}
