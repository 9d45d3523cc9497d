// Part of the NetEase IM UIKit stand-in (see ../../../../../api/NimUIKit.kt): a list adapter whose rows
// are of several kinds.
package com.netease.nim.uikit.common.ui.recyclerview.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseMultiItemFetchLoadAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val data = ArrayList<T>()

    override fun getItemCount() = data.size
}
