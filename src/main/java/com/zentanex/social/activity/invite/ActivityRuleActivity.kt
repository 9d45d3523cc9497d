/*
 * Shows the invite rules fetched from the server in one text view; only the back button is wired,
 * and the text stays as the layout sets it until the fetch succeeds.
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

/** The invite campaign's rules: the reward rules of the invite config, one a line. */
class ActivityRuleActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_activity_rule

    override fun initView() {
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        UserApi.fetchInviteConfig(object : ApiResultCallback {
            override fun onSuccessRequest(bean: BaseBean?) {
                // Any missing link in the chain, or a bean of another type, leaves the screen
                // unchanged.
                val rules = (bean as? InviteConfigBean)?.dataBean?.data?.json ?: return
                findViewById<TextView>(R.id.content).text = rules.joinToString("\n")
            }
        })
    }
}
