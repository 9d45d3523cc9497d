package com.zentanex.social.base

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar

/**
 * A screen built from one layout: onCreate sets getLayoutId(), then runs initView() and
 * initData(). The status bar is styled through immersionBar.
 */
abstract class BaseActivity : com.fentenex.iris.common.components.BaseActivity() {
    lateinit var immersionBar: ImmersionBar

    abstract fun getLayoutId(): Int

    open fun initView() {}

    open fun initData(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true).init()
        initView()
        initData(savedInstanceState)
    }

    fun openActivity(type: Class<*>) {
        startActivity(Intent(this, type))
    }
}
