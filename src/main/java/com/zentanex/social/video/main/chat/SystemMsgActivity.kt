/*
 * Shows a message page. Its title comes from the "title" extra, empty when missing, and its body
 * text view shows the "msg" extra after the base class has set up its views.
 */
package com.zentanex.social.video.main.chat

import android.widget.TextView
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseTitleActivity

/** A message page: the "title" extra over the "msg" extra. */
class SystemMsgActivity : BaseTitleActivity() {
    override val layoutId: Int get() = R.layout.activity_system_msg
    override val titleText: String get() = intent.getStringExtra("title").orEmpty()

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.msg).text = intent.getStringExtra("msg")
    }
}
