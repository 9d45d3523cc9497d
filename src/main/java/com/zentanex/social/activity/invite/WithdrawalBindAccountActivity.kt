package com.zentanex.social.activity.invite

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseActivity

/**
 * Account binding screen. The bind button only opens AccountBindSuccessActivity, and this screen
 * stays on the back stack beneath it.
 */
class WithdrawalBindAccountActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_withdrawal_account_bind
    }

    override fun initView() {
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.bind).setOnClickListener { startActivity(Intent(this, AccountBindSuccessActivity::class.java)) }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
