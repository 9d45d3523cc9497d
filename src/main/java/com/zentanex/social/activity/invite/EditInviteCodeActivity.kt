package com.zentanex.social.activity.invite

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import api.SignedForm
import app.net.BindInviteCodeCallback
import app.network.RetrofitClient
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseActivity
import com.zentanex.social.bean.BaseBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import requests.ApiResultCallback
import utils.ToastUtils

/**
 * Screen for entering an invite code. The back icon closes it; bind sends the code, and the screen
 * stays open while the code is not bound
 * yet.
 */
class EditInviteCodeActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_edit_invite_code
    }

    override fun initView() {
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.bind).setOnClickListener {
            // The server binds the code to its owner (api/inviter/bindcode) or says why not; on code
            // 1 the screen closes.
            val code = findViewById<EditText>(R.id.et_invite_code).text.toString().trim()
            RetrofitClient.getInstance().getApiService().bindInviteCode(SignedForm.of("invite_code" to code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BindInviteCodeCallback(object : ApiResultCallback {
                    override fun onSuccessRequest(bean: BaseBean?) {
                        ToastUtils.show(this@EditInviteCodeActivity, bean?.msg, Toast.LENGTH_SHORT)
                        if (bean?.code == 1) finish()
                    }

                    override fun onErrorRequest(message: String?) {
                        ToastUtils.show(this@EditInviteCodeActivity, message, Toast.LENGTH_SHORT)
                    }
                }))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
