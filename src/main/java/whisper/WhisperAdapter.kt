/*
 * Binds WhisperBean.Whisper items from the public list to whisper rows. Callers fill list
 * directly, and the adapter reads it on each bind. Each bind loads the round avatar, sets the
 * texts and shows or hides the picture. It then installs fresh listeners: MultiClickListener on
 * the praise count and IntentClickListener on the row, both given this adapter and the item.
 */
package whisper

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import common.UiHelpers
import app.social.ui.IntentClickListener
import click.MultiClickListener
import com.momovvlove.mm.R
import com.zentanex.social.light.bean.WhisperBean

/**
 * The whisper list: author, time, text, the picture if any, and the praise and comment counts. A
 * tap on the praise count praises the whisper (MultiClickListener kind 1).
 */
class WhisperAdapter(@JvmField val context: Context) : RecyclerView.Adapter<WhisperAdapter.ViewHolder>() {
    /**
     * Callers change this list themselves and must then notify the adapter; nothing here does it
     * for them.
     */
    val list = ArrayList<WhisperBean.Whisper>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val userIcon: ImageView = view.findViewById(R.id.user_icon)
        val userName: TextView = view.findViewById(R.id.user_name)
        val uploadTime: TextView = view.findViewById(R.id.upload_time)
        val contentText: TextView = view.findViewById(R.id.content_text)
        val contentPic: ImageView = view.findViewById(R.id.content_pic)
        @JvmField val praiseView: TextView = view.findViewById(R.id.praise)
        val commentView: TextView = view.findViewById(R.id.comment)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.light_item_whisper, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        Glide.with(context).load(item.userIconUrl).circleCrop().into(holder.userIcon)
        holder.userName.text = item.userName
        holder.uploadTime.text = item.upLoadTime
        holder.contentText.text = item.contentText
        // Clears any drawable an earlier bind left on the praise count of this recycled holder.
        holder.praiseView.setCompoundDrawables(null, null, null, null)
        holder.praiseView.text = item.praiseNum
        holder.commentView.text = item.commentNum
        // Null and empty picture urls both hide the picture. The else branch sets VISIBLE again
        // because a recycled row may have hidden it.
        if (TextUtils.isEmpty(item.contentPic)) {
            holder.contentPic.visibility = View.GONE
        } else {
            holder.contentPic.visibility = View.VISIBLE
            UiHelpers.loadRounded(context, item.contentPic, 8, holder.contentPic)
        }
        holder.praiseView.setOnClickListener(MultiClickListener(this, holder, item, 1))
        // A tap on the whisper opens its comments (IntentClickListener's whisper kind).
        holder.itemView.setOnClickListener(IntentClickListener(this, item, 1))
    }
}
