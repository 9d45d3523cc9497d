/*
 * Withdrawal hub: each time the screen resumes it reloads the invite config and the user's
 * personal details, so the state is fresh after returning from binding or other screens. The
 * withdraw button checks, in order, the realPersonVerified flag and then the cached Alipay account
 * name before acting.
 */
package com.zentanex.social.activity.invite

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.net.UserApi
import app.network.AccountManager
import click.ActionClickListener
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseActivity
import callback.WithdrawalConfigCallback
import callback.PersonalDetailsCallback

class WithdrawalActivity : BaseActivity() {
    @JvmField var realPersonVerified = false

    override fun getLayoutId(): Int {
        return R.layout.activity_withdrawal
    }

    override fun initView() {
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.withdrawal_rule).setOnClickListener { startActivity(Intent(this, WithdrawalRuleActivity::class.java)) }
        findViewById<TextView>(R.id.detail).setOnClickListener { startActivity(Intent(this, WithdrawalDetailActivity::class.java)) }
        findViewById<RelativeLayout>(R.id.bind_ali_account).setOnClickListener { startActivity(Intent(this, WithdrawalBindAccountActivity::class.java)) }
        findViewById<TextView>(R.id.withdrawal).setOnClickListener {
            // Until real-person verification has passed, kind 7 shows its tip.
            if (!realPersonVerified) {
                return@setOnClickListener ActionClickListener(this, 7).onClick(it)
            }
            // Only a null name sends the user to binding; any non-null name goes on to the action.
            val accountName = AccountManager.getInstance().cacheAliAccountName
            if (accountName == null) {
                startActivity(Intent(this, WithdrawalBindAccountActivity::class.java))
                return@setOnClickListener
            }
            ActionClickListener(this, 7).onClick(it)

        }
        findViewById<RelativeLayout>(R.id.my_ali_account).setOnClickListener { startActivity(Intent(this, WithdrawalBindAccountActivity::class.java)) }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
        // Both requests run on every resume, not only the first, so the values they load are
        // refetched each time.
        UserApi.fetchInviteConfig(WithdrawalConfigCallback(this))
        UserApi.fetchPersonalDetails(AccountManager.getInstance().getUserId(), PersonalDetailsCallback(this))
    }
}
