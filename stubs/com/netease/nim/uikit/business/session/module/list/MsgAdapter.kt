// Part of the NetEase IM UIKit stand-in (see ../../../../api/NimUIKit.kt): the rows of a chat. A text
// message is its sender's name and its text; a custom message shows through the view holder the host
// registered for its attachment (NimUIKit.registerMsgItemViewHolder).
package com.netease.nim.uikit.business.session.module.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.msg.model.IMMessage

class MsgAdapter(private val container: Container) : BaseMultiItemFetchLoadAdapter<IMMessage>() {
    fun getContainer(): Container = container

    private class Row(view: View, val holder: MsgViewHolderBase?) : RecyclerView.ViewHolder(view)

    /** 0: text; otherwise 1 + the index of the attachment's holder class. */
    override fun getItemViewType(position: Int): Int {
        val attachment = data[position].attachment ?: return 0
        return 1 + NimUIKit.msgViewHolders.keys.indexOf(attachment.javaClass)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = NimUIKit.msgViewHolders.values.elementAtOrNull(viewType - 1)
            ?: return Row(TextView(parent.context).apply { setPadding(32, 16, 32, 16) }, null)
        val holder = type.getConstructor(BaseMultiItemFetchLoadAdapter::class.java).newInstance(this)
        val content = LayoutInflater.from(parent.context).inflate(holder.getContentResId(), parent, false)
        holder.create(content)
        return Row(content, holder)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val message = data[position]
        val row = viewHolder as Row
        if (row.holder != null) return row.holder.bind(message)
        // A message from no one is a tip of the chat itself.
        val from = message.fromAccount
        (row.itemView as TextView).text = when {
            from.isEmpty() -> message.content
            from == AuthService.account -> "我：" + message.content
            else -> UserInfoHelper.getUserName(from) + "：" + message.content
        }
    }
}
