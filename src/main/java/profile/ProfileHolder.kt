package profile

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import click.PageClickListener

/**
 * The wallet row of a profile page: a tap opens the wallet from the page's activity (PageClickListener's
 * default kind).
 */
class ProfileHolder(itemView: View, @JvmField val parent: Parent) : RecyclerView.ViewHolder(itemView) {
    /** The list the row sits in, shown by host. */
    class Parent(@JvmField val host: Host)

    /** The page that shows the list, and its activity. */
    class Host(@JvmField val activity: Activity)

    init {
        itemView.setOnClickListener(PageClickListener(this, WALLET))
    }

    companion object {
        /** PageClickListener's kinds stop at 16; any higher one is this row's. */
        const val WALLET = 17
    }
}
