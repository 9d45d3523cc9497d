/*
 * Uses one edit screen for either the nickname or the signature, chosen by the boolean extra
 * "isName". That extra defaults to true when absent, and the hint text follows the choice.
 */
package com.zentanex.social.light.activity

import android.os.Bundle
import click.ActionClickListener
import com.momovvlove.mm.R
import click.ProfileEditClickListener
import com.zentanex.social.base.BaseActivity
import kotlinx.android.synthetic.main.light_activity_set_name_or_sign.*

/**
 * <p>
 * 设置名称或者签名
 */
class SetNameOrSignActivity : BaseActivity() {

    // @JvmField exposes this as a plain public field to Java callers. initView overwrites it from
    // the intent, so its initial true only holds before that.
    @JvmField var nameMode = true

    /**
     * 初始化view和一些事件
     */
    override fun initView() {
        nameMode = intent.getBooleanExtra("isName", true)

        if (nameMode) {
            content.hint = "请输入昵称"
        } else {
            content.hint = "请输入个性签名"
        }

        back.setOnClickListener(ProfileEditClickListener(this, 13))
        save.setOnClickListener(ActionClickListener(this, 13))
    }

    override fun initData(bundle: Bundle?) {

    }

    // 设置layout布局
    override fun getLayoutId(): Int {
        return R.layout.light_activity_set_name_or_sign
    }
}
