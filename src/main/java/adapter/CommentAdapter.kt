/*
 * Binds each Whisper in items to one row: a circle-cropped avatar loaded by Glide, then the name,
 * text and upload time as given. Rows follow the order of items; the adapter does no sorting of
 * its own.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.momovvlove.mm.R
import com.zentanex.social.light.bean.WhisperBean

/** The comments under a whisper (CommentDetailActivity): author, text and time, newest first. */
class CommentAdapter(private val context: Context) : RecyclerView.Adapter<CommentAdapter.ViewHolder>() {
    /**
     * Filled by the caller, who must notify the adapter; nothing here changes it.
     */
    val items = ArrayList<WhisperBean.Whisper>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val userIcon: ImageView = view.findViewById(R.id.user_icon)
        val userName: TextView = view.findViewById(R.id.user_name)
        val contentText: TextView = view.findViewById(R.id.content_text)
        val uploadTime: TextView = view.findViewById(R.id.upload_time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.light_item_comment, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Calling into on the recycled view replaces any earlier load for that view, so a reused
        // row does not show the previous avatar.
        Glide.with(context).load(item.userIconUrl).circleCrop().into(holder.userIcon)
        holder.userName.text = item.userName
        holder.contentText.text = item.contentText
        // Shown as the raw string, with no date formatting.
        holder.uploadTime.text = item.upLoadTime
    }
}
