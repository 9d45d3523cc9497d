/*
 * Wraps the inflated tip_new_msg view and looks up its avatar, close and name views once, when the
 * binding is built; callers get a binding only through inflate.
 */
package com.momovvlove.mm.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.momovvlove.mm.R

/** View binding of tip_new_msg. */
class TipNewMsgBinding private constructor(val root: View) {
    val ivAvatar: ImageView = root.findViewById(R.id.iv_avatar)
    /**
     * ivClose is typed only as View, so callers can set a click listener but nothing
     * image-specific.
     */
    val ivClose: View = root.findViewById(R.id.iv_close)
    val tvName: TextView = root.findViewById(R.id.tv_name)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            TipNewMsgBinding(inflater.inflate(R.layout.tip_new_msg, parent, attachToParent))
    }
}
