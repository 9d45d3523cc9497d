package app.profile.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import report.ReportViewModel
import com.momovvlove.mm.R
import databinding.PlainViewDataBinding

/**
 * Binding of yemi_activity_report. The views are joined to viewModel the way the layout's
 * bindings do: the text goes to content and the picture button asks for pictures (the screen
 * itself sets the submit button's listener).
 */
class ReportBinding(root: View) : PlainViewDataBinding(root) {
    val contentEdit: EditText = root.findViewById(R.id.content_edit)
    val addPicture: TextView = root.findViewById(R.id.add_picture)
    val submitButton: TextView = root.findViewById(R.id.submit_button)

    var viewModel: ReportViewModel? = null

    init {
        contentEdit.doAfterTextChanged { viewModel?.content = it?.toString().orEmpty() }
        addPicture.setOnClickListener { viewModel?.pictures?.pick() }
    }
}
