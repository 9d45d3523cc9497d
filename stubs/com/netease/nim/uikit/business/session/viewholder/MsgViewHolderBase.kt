// Part of the NetEase IM UIKit stand-in (see ../../../api/NimUIKit.kt): shows one kind of custom
// message in the chat; a subclass names its layout, finds its views and binds the message.
package com.netease.nim.uikit.business.session.viewholder

import android.content.Context
import android.view.View
import com.netease.nim.uikit.business.session.module.list.MsgAdapter
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nimlib.sdk.msg.model.IMMessage

abstract class MsgViewHolderBase(private val adapter: BaseMultiItemFetchLoadAdapter<*>) {
    protected lateinit var context: Context
    /** The content view, inflated from getContentResId(). */
    protected lateinit var view: View
    protected lateinit var message: IMMessage

    fun getMsgAdapter(): MsgAdapter = adapter as MsgAdapter

    abstract fun getContentResId(): Int

    abstract fun inflateContentView()

    abstract fun bindContentView()

    /** A middle item spans the chat instead of sitting on the sender's side. */
    open fun isMiddleItem() = false

    open fun leftBackground() = 0

    open fun rightBackground() = 0

    open fun shouldDisplayReceipt() = true

    /** Creates the content view in the parent's context. */
    internal fun create(content: View) {
        context = content.context
        view = content
        inflateContentView()
    }

    internal fun bind(message: IMMessage) {
        this.message = message
        bindContentView()
    }

    companion object {
        /** The row's private click handler that PageClickListener kind 4 calls; the stand-in row has nothing to do. */
        @JvmStatic
        fun a(holder: MsgViewHolderBase, view: View) {
        }
    }
}
