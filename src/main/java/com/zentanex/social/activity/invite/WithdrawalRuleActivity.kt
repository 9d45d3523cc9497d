/*
 * Shows the withdrawal rules text taken from the invite config, with only a back button for
 * interaction.
 */
package com.zentanex.social.activity.invite

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.net.UserApi
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseActivity
import com.zentanex.social.bean.BaseBean
import com.zentanex.social.bean.InviteConfigBean
import requests.ApiResultCallback

class WithdrawalRuleActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_withdrawal_rule
    }

    override fun initView() {
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        UserApi.fetchInviteConfig(object : ApiResultCallback {
            override fun onSuccessRequest(baseBean: BaseBean?) {
                // The unchecked cast requires the reply to be an InviteConfigBean.
                val response = baseBean as InviteConfigBean
                if (response.dataBean == null){
                    return
                }
                // The rule text is the tixian value turned into a string.
                findViewById<TextView>(R.id.content).text = response.dataBean.data.tixian.toString()
            }

            // Both error callbacks do nothing, so on failure the content view keeps its layout
            // text.
            override fun onErrorRequest(state: Int, message: String) {
            }

            override fun onErrorRequest(message: String) {
            }

        })
    }
}
