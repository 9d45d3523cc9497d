/*
 * Shows the high-quality authentication page, wiring the commit button to a ScreenClickListener
 * created with 4 and showing an optional "tips" text from the launching intent.
 */
package com.zentanex.social.activity.auth

import android.app.Dialog
import android.view.View
import android.widget.TextView
import click.ScreenClickListener
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseTitleActivity

class AuthHighQualityActivity : BaseTitleActivity() {
    var dialog: Dialog? = null
    override val layoutId: Int get() = R.layout.activity_auth_high_quality
    override val titleText: String get() = "优质认证"
    var messageBuilder = StringBuilder()
    override fun initView() {
        super.initView()
        val tips = intent.getStringExtra("tips")
        findViewById<TextView>(R.id.commit).setOnClickListener(ScreenClickListener(this, 4))
        // The tips view stays as the layout sets it unless the extra is present and non-empty.
        if (!tips.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tips).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tips).text = tips
        }
    }

}
