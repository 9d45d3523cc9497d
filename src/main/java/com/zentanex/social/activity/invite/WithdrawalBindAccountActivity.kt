/*
 * Both fields are trimmed and sent without local checks, so an empty account or name still reaches
 * the server, which decides the result. The reply is handled by BindAlipayCallback, which wraps a
 * BindAccountCallback built with this screen and the value 1.
 */
package com.zentanex.social.activity.invite

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import api.SignedForm
import app.net.BindAlipayCallback
import app.network.RetrofitClient
import app.ui.callback.BindAccountCallback
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Account binding screen: the Alipay account and its holder's name. Bind sends them
 * (api/inviter/addaccount); BindAccountCallback opens AccountBindSuccessActivity once they are bound
 * and closes this screen.
 */
class WithdrawalBindAccountActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_withdrawal_account_bind
    }

    override fun initView() {
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.bind).setOnClickListener { bindAccount() }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    private fun bindAccount() {
        val account = findViewById<EditText>(R.id.et_account).text.toString().trim()
        val name = findViewById<EditText>(R.id.et_name).text.toString().trim()
        // SignedForm builds the signed form from the two pairs; results are observed on the main
        // thread so the callback can open and close screens.
        RetrofitClient.getInstance().getApiService().addInviterAccount(SignedForm.of("account" to account, "name" to name))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BindAlipayCallback(BindAccountCallback(this, 1)))
    }
}
