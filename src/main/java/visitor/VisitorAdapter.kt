/*
 * Shows VisitorItem rows for the visitor list. setItems replaces the whole list and redraws. Each
 * bind fills the avatar, nickname and time from item.visitor. A row tap goes to
 * VisitorListViewModel.onVisitorClick, which publishes the tapped item.
 */
package visitor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.VisitorItem
import com.bumptech.glide.Glide
import com.momovvlove.mm.R

/** The visitor rows: avatar, nickname and visit time; a tap goes to the view model. */
class VisitorAdapter(private val viewModel: VisitorListViewModel) : RecyclerView.Adapter<VisitorAdapter.Holder>() {
    private val items = ArrayList<VisitorItem>()

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list show
     * only after another setItems call.
     */
    fun setItems(list: List<VisitorItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Supplies a vertical LinearLayoutManager only when the RecyclerView has none, so a
        // manager set elsewhere is kept.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_visitor, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.nickname.text = item.visitor.nickname
        holder.time.text = item.visitor.time
        // The placeholder shows while the avatar loads.
        Glide.with(holder.avatar)
            .load(item.visitor.avatar)
            .placeholder(R.drawable.visitor_avatar_placeholder)
            .circleCrop()
            .into(holder.avatar)
        // The click listener is set again on each bind, so a recycled row reports the item it now
        // shows.
        holder.itemView.setOnClickListener { viewModel.onVisitorClick(item) }
    }

    override fun getItemCount(): Int = items.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.visitor_avatar)
        val nickname: TextView = view.findViewById(R.id.visitor_nickname)
        val time: TextView = view.findViewById(R.id.visitor_time)
    }
}
