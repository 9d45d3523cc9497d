package com.zentanex.social.activity.invite

import android.widget.ImageView
import android.widget.TextView
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseActivity

/** Tells the user the withdrawal account is bound; 完成 closes it. */
class AccountBindSuccessActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_account_bind_success

    override fun initView() {
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.done).setOnClickListener { finish() }
    }
}
