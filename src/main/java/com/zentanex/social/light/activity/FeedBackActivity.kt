/*
 * Feedback screen under the shared title base. It sets a fixed title and layout, and gives the
 * commit button a LightClickListener built with this activity and the value 8.
 */
package com.zentanex.social.light.activity

import android.widget.Button
import com.momovvlove.mm.R
import com.zentanex.social.light.base.BaseTitleActivity
import click.LightClickListener

class FeedBackActivity : BaseTitleActivity() {

    override fun initView() {
        super.initView()
        findViewById<Button>(R.id.commit).setOnClickListener(LightClickListener(this, 8))

    }

    override fun getContentLayoutId(): Int {
        return R.layout.light_activity_feedback
    }

    override fun getTitleText(): String {
        return "意见与反馈"
    }
}
