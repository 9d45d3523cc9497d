/*
 * Shows the real-name authentication page from activity_auth_real_name and hands clicks on its
 * commit button to a CommitClickListener created with 3.
 */
package com.zentanex.social.activity.auth

import android.widget.TextView
import click.CommitClickListener
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseTitleActivity

class AuthRealNameActivity : BaseTitleActivity() {
    override val layoutId: Int get() = R.layout.activity_auth_real_name
    override val titleText: String get() = "实名认证"
    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.commit).setOnClickListener(CommitClickListener(this, 3))
    }
}
