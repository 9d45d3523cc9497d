package com.zentanex.social.video.account.login

import android.os.Bundle
import com.fentenex.iris.common.components.BaseActivity
import com.momovvlove.mm.R

/** The sign-in screen: phone number and SMS code. */
class LoginActivity : BaseActivity() {
    companion object {
        const val defaultValue: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }
}
