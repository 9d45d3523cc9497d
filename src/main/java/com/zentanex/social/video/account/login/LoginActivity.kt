/*
 * Sign-in screen that reads a phone number and SMS code and hands them to LoginViewModel.
 * Observers bound to this activity react to the view model's loading, loggedIn and message values.
 */
package com.zentanex.social.video.account.login

import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import app.fate.ActionObserver
import app.fate.NavigateObserver
import com.fentenex.iris.common.components.BaseActivity
import com.momovvlove.mm.R

/** The sign-in screen: phone number and SMS code. */
class LoginActivity : BaseActivity() {
    private val viewModel by viewModels<LoginViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val phone = findViewById<EditText>(R.id.et_phone)
        val code = findViewById<EditText>(R.id.et_code)
        viewModel.loading.observe(this, ActionObserver(this, 1))
        viewModel.loggedIn.observe(this, NavigateObserver(this, 1))
        viewModel.message.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        findViewById<android.view.View>(R.id.tv_get_code).setOnClickListener {
            // Input is trimmed, so a field of only spaces reaches the view model as empty and is
            // rejected there with a message.
            viewModel.sendCode(phone.text.toString().trim())
        }
        findViewById<android.view.View>(R.id.btn_login).setOnClickListener {
            viewModel.login(phone.text.toString().trim(), code.text.toString().trim())
        }
    }
}
