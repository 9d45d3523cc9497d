package com.zentanex.social.light.activity

import android.widget.Button
import com.momovvlove.mm.R
import com.zentanex.social.light.base.BaseTitleActivity

/**
 * Only the commit button gets a listener here. The layout and title come from the two overrides
 * below.
 */
class FeedBackActivity : BaseTitleActivity() {

    override fun initView() {
        super.initView()
        findViewById<Button>(R.id.commit).setOnClickListener(com.luck.picture.lib.camera.view.d_2(this, 8))

    }

    override fun getContentLayoutId(): Int {
        return R.layout.light_activity_feedback
    }

    override fun getTitleText(): String {
        return "意见与反馈"
    }

    companion object {
        const val DEFAULT_ID = 0
    }

}
