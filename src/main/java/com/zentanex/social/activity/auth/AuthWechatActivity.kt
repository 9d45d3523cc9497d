/*
 * Shows the WeChat authentication page, hands commit clicks to a WechatCommitListener created with
 * 2, and shows the intent's "tips" text only when it is non-empty.
 */
package com.zentanex.social.activity.auth

import android.view.View
import android.widget.TextView
import com.momovvlove.mm.R
import click.WechatCommitListener
import com.zentanex.social.base.BaseTitleActivity

class AuthWechatActivity : BaseTitleActivity() {
    override val layoutId: Int get() = R.layout.activity_auth_wechat
    override val titleText: String get() = "微信认证"

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.commit).setOnClickListener(WechatCommitListener(this, 2))
        // A missing extra gives null, which leaves the tips view unchanged.
        val tips = intent.getStringExtra("tips")
        if (!tips.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tips).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tips).text = tips
        }
    }
}
