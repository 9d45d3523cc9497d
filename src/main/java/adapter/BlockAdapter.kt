/*
 * Shows the rows in items, which the owner fills and then notifies the adapter about. Each row's
 * remove button finds its item at click time and drops it from items and from
 * BlockActivity.blocks. It then animates the removal, shows a toast and, last, calls
 * onDataChangedListener.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.momovvlove.mm.R
import com.zentanex.social.light.activity.BlockActivity
import com.zentanex.social.light.bean.BlockBean
import utils.ToastUtils

/** The black list: avatar, name and a remove button per blocked user. */
class BlockAdapter(private val context: Context) : RecyclerView.Adapter<BlockAdapter.ViewHolder>() {

    /** Told after a user has been taken off the list. */
    interface OnDataChangedListener {
        fun onDataChanged()
    }

    /**
     * The owner fills this list and notifies the adapter; the adapter changes it only when a row
     * is removed.
     */
    val items = ArrayList<BlockBean>()
    var onDataChangedListener: OnDataChangedListener? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val userIcon: ImageView = view.findViewById(R.id.user_icon)
        val userName: TextView = view.findViewById(R.id.user_name)
        val remove: TextView = view.findViewById(R.id.remove)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.light_item_block, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        Glide.with(context).load(item.avatar).circleCrop().into(holder.userIcon)
        holder.userName.text = item.name
        holder.remove.setOnClickListener {
            // The index is looked up on each tap because removals shift later rows without
            // rebinding them. For example, after row 0 goes, the row bound at position 2 sits at
            // index 1. indexOf takes the first element equal to item.
            val index = items.indexOf(item)
            // A second tap on a row that is already removed, for instance during its remove
            // animation, finds -1 and does nothing.
            if (index < 0) return@setOnClickListener
            // The list of the screen and the process-wide list change together.
            items.removeAt(index)
            BlockActivity.blocks.remove(item)
            notifyItemRemoved(index)
            ToastUtils.show(context, "已将“${item.name}”移出黑名单", Toast.LENGTH_SHORT)
            // Runs after the removal, so the listener sees the smaller list.
            onDataChangedListener?.onDataChanged()
        }
    }
}
