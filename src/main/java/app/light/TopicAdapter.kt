/*
 * Binds each post in items to a light_item_topic row: the avatar cropped to a circle, the text
 * fields as given, and the picture loaded with rounded corners only when the post has one. items
 * is a public list that callers change directly, so they must notify the adapter afterwards, as
 * TopicListFragment does.
 */
package app.light

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import common.UiHelpers
import com.momovvlove.mm.R
import com.zentanex.social.light.bean.WhisperBean

/** The posts of a topic: author, time, text, the picture if any, and the counts. */
class TopicAdapter : RecyclerView.Adapter<TopicAdapter.ViewHolder>() {
    /**
     * Index order is display order; TopicListFragment.addPost inserts at 0 so the newest post
     * shows first.
     */
    val items = ArrayList<WhisperBean.Whisper>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val userIcon: ImageView = view.findViewById(R.id.user_icon)
        val userName: TextView = view.findViewById(R.id.user_name)
        val uploadTime: TextView = view.findViewById(R.id.upload_time)
        val contentText: TextView = view.findViewById(R.id.content_text)
        val contentPic: ImageView = view.findViewById(R.id.content_pic)
        val praise: TextView = view.findViewById(R.id.praise)
        val comment: TextView = view.findViewById(R.id.comment)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.light_item_topic, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        Glide.with(context).load(item.userIconUrl).circleCrop().into(holder.userIcon)
        holder.userName.text = item.userName
        holder.uploadTime.text = item.upLoadTime
        holder.contentText.text = item.contentText
        holder.praise.text = item.praiseNum
        holder.comment.text = item.commentNum
        // Both branches set visibility because rows are reused: a row that showed a picture would
        // otherwise keep it visible for a post without one. isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(item.contentPic)) {
            holder.contentPic.visibility = View.GONE
        } else {
            holder.contentPic.visibility = View.VISIBLE
            UiHelpers.loadRounded(context, item.contentPic, 8, holder.contentPic)
        }
    }
}
