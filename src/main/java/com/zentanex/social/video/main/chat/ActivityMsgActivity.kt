package com.zentanex.social.video.main.chat

import android.widget.ImageView
import android.widget.TextView
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseActivity

/** A list of notices under the title "title"; the text "msg" shows while there are none. */
class ActivityMsgActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_activity_msg

    override fun initView() {
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.title).text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.content).text = intent.getStringExtra("msg")
    }
}
