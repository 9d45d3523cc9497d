// Stand-in for the NetEase AVChat kit's RecyclerView holder (not served): a row whose views are
// found by id.
package com.netease.nim.avchatkit.common.recyclerview.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun setText(viewId: Int, text: String?) {
        itemView.findViewById<TextView>(viewId).text = text
    }
}
