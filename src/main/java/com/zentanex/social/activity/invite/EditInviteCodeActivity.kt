package com.zentanex.social.activity.invite

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseActivity

/**
 * Screen for entering an invite code. The back icon closes it and the bind button has no action
 * yet.
 */
class EditInviteCodeActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_edit_invite_code
    }

    override fun initView() {
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.bind).setOnClickListener {

        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
