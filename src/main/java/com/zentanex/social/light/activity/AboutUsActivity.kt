/*
 * Screen under the shared title base that shows a fixed title and fills the version text view with
 * the app's version name, prefixed by "v".
 */
package com.zentanex.social.light.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import com.momovvlove.mm.R
import com.zentanex.social.light.base.BaseTitleActivity
import utils.AppVersionHelper

class AboutUsActivity : BaseTitleActivity() {

    @SuppressLint("SetTextI18n")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // For a version name of 1.2.0, the label reads v1.2.0.
        val versionName =
            AppVersionHelper.versionName(this)
        findViewById<TextView>(R.id.tv_version).text = "v$versionName"
    }

    override fun getContentLayoutId(): Int {
        return R.layout.light_activity_about_us
    }

    override fun getTitleText(): String {
        return "关于我们"
    }
}
