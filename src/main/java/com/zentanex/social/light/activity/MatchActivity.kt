package com.zentanex.social.light.activity

import android.os.Bundle
import android.os.Handler
import app.core.ActionRunnable
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseTransparentStatusBarActivity
import kotlinx.android.synthetic.main.light_activity_match.*

/**
 * 匹配成功页面，3秒后执行延时任务
 */
class MatchActivity : BaseTransparentStatusBarActivity() {
    @JvmField var userId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.light_activity_match
    }

    // Handler() uses the looper of the thread that creates the activity, which is the main thread.
    var handler = Handler()
    override fun initView() {
        back.setOnClickListener { finish() }
        userId = intent.getStringExtra("user_id")
        // After 3000 ms, unless back is pressed first, the page closes and opens the chat with the
        // matched user (or says nobody was matched).
        handler.postDelayed(matchRunnable, 3000)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    // This property is set at construction, before initView runs, so it is never null when posted.
    private val matchRunnable = ActionRunnable(this, 7)
    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending match so it cannot run after the activity is destroyed.
        handler.removeCallbacks(matchRunnable)
    }
}
