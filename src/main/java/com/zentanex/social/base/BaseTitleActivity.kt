/*
 * Builds each titled screen in two layers: BaseActivity sets activity_base_title, then initView
 * inflates the subclass's layoutId into base_content and fills the title and back button.
 * Subclasses load data in loadData, which initData calls once those views exist.
 */
package com.zentanex.social.base

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.momovvlove.mm.R

/** A screen under a title bar with a back button; the content comes from layoutId. */
abstract class BaseTitleActivity : BaseActivity() {
    internal abstract val layoutId: Int
    abstract val titleText: String

    override fun getLayoutId(): Int = R.layout.activity_base_title

    override fun initView() {
        LayoutInflater.from(this).inflate(layoutId, findViewById<FrameLayout>(R.id.base_content), true)
        findViewById<TextView>(R.id.base_title).text = titleText
        findViewById<TextView>(R.id.base_back).setOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadData(savedInstanceState)
    }

    open fun loadData(args: Bundle?) {}
}
