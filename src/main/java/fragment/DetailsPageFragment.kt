package fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.AccountManager
import com.momovvlove.mm.R
import com.zentanex.social.bean.Detailsbean
import com.zentanex.social.view.Detailsview
import details.DetailsPresenterImpl

/**
 * A page of the details screen: it loads the profile of the user whose details are open
 * (AccountManager's detail id) and shows its part of it.
 */
abstract class DetailsPageFragment(layoutId: Int) : Fragment(layoutId), Detailsview {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DetailsPresenterImpl(this).loadDetails(AccountManager.getInstance().userId, AccountManager.getInstance().detailId)
    }

    override fun showDataDetails(detailsbean: Detailsbean, level: String?) {
        val data = detailsbean.data ?: return
        if (view != null) show(data)
    }

    abstract fun show(data: Detailsbean.DataBean)

    /** Shows the page's list in a grid of three with [adapter], or [emptyText] when there is nothing in it. */
    protected fun showGrid(adapter: RecyclerView.Adapter<*>, emptyText: String) {
        val root = requireView()
        val empty = root.findViewById<TextView>(R.id.details_empty)
        empty.text = emptyText
        empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        val grid = root.findViewById<RecyclerView>(R.id.details_grid)
        grid.layoutManager = GridLayoutManager(root.context, 3)
        grid.adapter = adapter
    }
}
