/*
 * Finds the back view and the list by id when built and keeps the view model in a plain field:
 * setting it updates no view, and getViewModel returns null until it is set.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.momovvlove.mm.R
import visitor.VisitorListViewModel

/** Binding of layout activity_visitor_list (variable viewModel). */
class ActivityVisitorListBinding(root: View) : PlainViewDataBinding(root) {
    @JvmField
    val back: View = root.findViewById(R.id.back)

    @JvmField
    val list: RecyclerView = root.findViewById(R.id.list)

    private var viewModel: VisitorListViewModel? = null

    fun setViewModel(viewModel: VisitorListViewModel?) {
        this.viewModel = viewModel
    }

    fun getViewModel(): VisitorListViewModel? = viewModel
}
