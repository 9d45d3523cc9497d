/*
 * Shows a follow list in a recycler view with a back button. FollowPresenter is created with this
 * activity and not kept here, so filling the list is left to it.
 */
package com.zentanex.social.light.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseTransparentStatusBarActivity
import kotlinx.android.synthetic.main.light_activity_base_recycler_view.*
import app.light.FollowPresenter

/**
 * 关注/粉丝列表页面
 */
class LightFollowActivity : BaseTransparentStatusBarActivity() {
    override fun getLayoutId(): Int {
        return R.layout.light_activity_base_recycler_view
    }

    override fun initView() {
        back.setOnClickListener { finish() }
        recycler_view.layoutManager = LinearLayoutManager(this)
        FollowPresenter(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Defaults to the follow list; only an explicit false switches the title and empty text to
        // the fan list.
        var isFollow = intent.getBooleanExtra("is_follow", true)
        if (!isFollow) {
            main_title.text = "粉丝"
            default_bg.text = "您还没有粉丝"
        }
    }
}
