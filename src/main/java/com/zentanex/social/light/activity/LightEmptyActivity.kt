/*
 * Shows a titled blank page whose title and hint text arrive as intent extras: start writes them,
 * and getTitleText and initData read them back.
 */
package com.zentanex.social.light.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.momovvlove.mm.R
import com.zentanex.social.light.base.BaseTitleActivity
import kotlinx.android.synthetic.main.light_empty_page.*

/**
 * 空白页面
 */
class LightEmptyActivity : BaseTitleActivity() {
    override fun getContentLayoutId(): Int {
        return R.layout.light_empty_page
    }

    override fun getTitleText(): String {
        // A missing "title" extra becomes the text "null", since toString is called on a nullable
        // String.
        return intent.getStringExtra("title").toString()
    }

    override fun initData(savedInstanceState: Bundle?) {
        var tips = intent.getStringExtra("tips")
        empty_text.setText(tips)
    }

    companion object {
        /**
         * 打开空白页面并显示提示文字
         */
        fun start(context: Context?, title: String?, tips: String?) {
            val intent = Intent(context, LightEmptyActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("tips", tips)
            // The keys must match those read above.
            context?.startActivity(intent)
        }
    }
}
