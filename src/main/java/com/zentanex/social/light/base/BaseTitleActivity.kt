package com.zentanex.social.light.base

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import click.ClickDispatcher
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseActivity

/** A light-flavour screen under a title bar with a back button; the content comes from getContentLayoutId(). */
abstract class BaseTitleActivity : BaseActivity() {
    abstract fun getContentLayoutId(): Int
    abstract fun getTitleText(): String

    override fun getLayoutId(): Int = R.layout.activity_base_title

    override fun initView() {
        LayoutInflater.from(this).inflate(getContentLayoutId(), findViewById<FrameLayout>(R.id.base_content), true)
        findViewById<TextView>(R.id.base_title).text = getTitleText()
        findViewById<TextView>(R.id.base_back).setOnClickListener(ClickDispatcher(this, 12))
    }
}
