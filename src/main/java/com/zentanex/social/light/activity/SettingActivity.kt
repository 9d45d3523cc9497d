/*
 * Shows the further-settings page on top of BaseTitleActivity, which receives its content layout
 * and title text from the two overrides. It then attaches a click listener to each settings row.
 */
package com.zentanex.social.light.activity

import android.widget.RelativeLayout
import click.LightClickListener
import click.CommitClickListener
import click.DeleteAccountClickListener
import com.momovvlove.mm.R
import click.RowClickListener
import click.DialogClickListener
import com.zentanex.social.light.base.BaseTitleActivity
import click.ClickDispatcher
import click.ScreenClickListener

/**
 * 更多设置页面
 */
class SettingActivity : BaseTitleActivity() {

    override fun getContentLayoutId(): Int {
        return R.layout.light_activity_setting
    }

    override fun getTitleText(): String {
        return "更多设置"
    }

    override fun initView() {
        super.initView()
        // What each row does is decided by its listener class together with the integer passed
        // alongside this activity. Each findViewById call here expects the row to be a
        // RelativeLayout in light_activity_setting.
        findViewById<RelativeLayout>(R.id.ll_block).setOnClickListener(ClickDispatcher(this, 11))
        findViewById<RelativeLayout>(R.id.ll_feedback).setOnClickListener(RowClickListener(this, 6))
        findViewById<RelativeLayout>(R.id.rl_user_agreement).setOnClickListener(DialogClickListener(this, 9))
        findViewById<RelativeLayout>(R.id.rl_privacy_policy).setOnClickListener(ScreenClickListener(this, 10))
        findViewById<RelativeLayout>(R.id.rl_delete_account).setOnClickListener(DeleteAccountClickListener(this, 8))
        findViewById<RelativeLayout>(R.id.ll_about_us).setOnClickListener(LightClickListener(this, 9))
        findViewById<RelativeLayout>(R.id.ll_logout).setOnClickListener(CommitClickListener(this, 12))
    }
}
