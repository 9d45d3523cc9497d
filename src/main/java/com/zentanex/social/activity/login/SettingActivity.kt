package com.zentanex.social.activity.login

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import click.ActionClickListener
import com.momovvlove.mm.R
import click.DialogClickListener
import com.zentanex.social.base.BaseTitleActivity
import common.DisplayUtils
import setting.SettingPresenter
import setting.SettingPresenterImpl

/**
 * The settings screen of the signed-in user. Its exit row asks first; on 确定 (ActionClickListener
 * kind 8) a user who is online ("1" in the account state) is set to state "3", and the main screen
 * comes back to the front.
 */
class SettingActivity : BaseTitleActivity() {
    override val layoutId: Int get() = R.layout.activity_login_setting
    override val titleText: String get() = "设置"

    @JvmField
    val presenter: SettingPresenter = SettingPresenterImpl()

    lateinit var dialog: Dialog

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.exit).setOnClickListener { showExitDialog() }
    }

    private fun showExitDialog() {
        dialog = Dialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.laoyout_normal_dialog, null, false)
        dialog.setContentView(view)
        view.findViewById<TextView>(R.id.dialog_title).text = "提示"
        view.findViewById<TextView>(R.id.dialog_content).text = "确定要退出吗？"
        view.findViewById<TextView>(R.id.ok).setOnClickListener(ActionClickListener(this, 8))
        view.findViewById<TextView>(R.id.cancel).setOnClickListener(DialogClickListener(dialog, 4))
        dialog.window?.let { window ->
            window.setLayout(DisplayUtils.dp2px(300), android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setWindowAnimations(R.style.MyDialogStyle)
        }
        dialog.show()
    }
}
