package app.profile.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import feedback.FeedbackViewModel
import com.momovvlove.mm.R
import databinding.PlainViewDataBinding

/**
 * Binding of yemi_activity_feedback. The views are joined to viewModel the way the layout's
 * bindings do: the text goes to content, the picture button asks for pictures, submit submits.
 */
class FeedbackBinding(root: View) : PlainViewDataBinding(root) {
    val contentEdit: EditText = root.findViewById(R.id.content_edit)
    val addPicture: TextView = root.findViewById(R.id.add_picture)
    val submitButton: TextView = root.findViewById(R.id.submit_button)

    var viewModel: FeedbackViewModel? = null

    init {
        contentEdit.doAfterTextChanged { viewModel?.content = it?.toString().orEmpty() }
        addPicture.setOnClickListener { viewModel?.pictures?.pick() }
        submitButton.setOnClickListener { viewModel?.submit() }
    }
}
