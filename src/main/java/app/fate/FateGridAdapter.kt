/*
 * Shows an ObservableList as a grid of cards and keeps RecyclerView in step with it. A callback
 * registered at construction turns each list change into the matching notify call, and moves and
 * whole-list changes fall back to a full refresh. Binding fills a card only from a
 * FateItemViewModel.
 */
package app.fate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.momovvlove.mm.R

/**
 * The 高颜值 grid: one card per FateItemViewModel of the list (item_fate), itemWidth wide, following
 * the list's changes. A tapped card is emitted on the item's click event.
 */
class FateGridAdapter(private val items: ObservableList<Any>, private val itemWidth: Int) : RecyclerView.Adapter<FateGridAdapter.Holder>() {

    /**
     * Looks up the six card views once per holder, so binding only sets values.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.fate_avatar)
        val nickname: TextView = view.findViewById(R.id.fate_nickname)
        val summary: TextView = view.findViewById(R.id.fate_summary)
        val label: TextView = view.findViewById(R.id.fate_label)
        val authenticated: TextView = view.findViewById(R.id.fate_authenticated)
        val online: TextView = view.findViewById(R.id.fate_online)
    }

    init {
        items.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<Any>>() {
            override fun onChanged(sender: ObservableList<Any>) = notifyDataSetChanged()
            // Positions and counts pass straight through, so two items inserted at 4 become
            // notifyItemRangeInserted(4, 2).
            override fun onItemRangeChanged(sender: ObservableList<Any>, start: Int, count: Int) = notifyItemRangeChanged(start, count)
            override fun onItemRangeInserted(sender: ObservableList<Any>, start: Int, count: Int) = notifyItemRangeInserted(start, count)
            // A move of count items is reported as a full data-set change rather than as item
            // moves.
            override fun onItemRangeMoved(sender: ObservableList<Any>, from: Int, to: Int, count: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(sender: ObservableList<Any>, start: Int, count: Int) = notifyItemRangeRemoved(start, count)
        })
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_fate, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // An item that is not a FateItemViewModel returns at once, so its card keeps whatever it
        // last showed.
        val item = items[position] as? FateItemViewModel ?: return
        // Square avatars, as wide as a grid column.
        holder.avatar.layoutParams.height = itemWidth
        Glide.with(holder.avatar).load(item.avatarUrl).centerCrop().into(holder.avatar)
        holder.nickname.text = item.nickname
        holder.summary.text = item.summary
        holder.label.text = item.labelText
        holder.label.visibility = if (item.hasLabel) View.VISIBLE else View.GONE
        holder.authenticated.visibility = if (item.isAuthenticated) View.VISIBLE else View.GONE
        // The badge shows when the user is online or away, and online wins when both are true:
        // isOnline and isAway both true give 在线 on the online background.
        holder.online.visibility = if (item.isOnline || item.isAway) View.VISIBLE else View.GONE
        holder.online.text = if (item.isOnline) "在线" else "离开"
        holder.online.setBackgroundResource(if (item.isOnline) R.drawable.fate_online_bg else R.drawable.fate_away_bg)
        // The listener is replaced on each bind, so a recycled card emits the raw value of the
        // item it currently shows.
        holder.itemView.setOnClickListener { item.observableItemClick.emit(item.raw) }
    }
}
