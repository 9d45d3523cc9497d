/*
 * Shows the about screen on a white window background, binds a newly created AboutViewModel and
 * fills the version text from the app name and the version helper.
 */
package com.zentanex.social.video.main.me.settings.about

import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fentenex.iris.common.components.BaseActivity
import com.momovvlove.mm.R
import app.profile.databinding.AboutBinding
import utils.AppVersionHelper
import androidx.core.content.ContextCompat
import setting.AboutViewModel

class AboutActivity : BaseActivity() {
    private lateinit var binding: AboutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.background = ColorDrawable(ContextCompat.getColor(this, android.R.color.white))
        binding = DataBindingUtil.setContentView(this, R.layout.yemi_activity_about)
        // NewInstanceFactory.create builds an instance directly without a ViewModelStore, so this
        // model is not kept across configuration changes.
        binding.viewModel = ViewModelProvider.NewInstanceFactory().create(AboutViewModel::class.java)
        try {
            // Joins app name, the letter V and version name, e.g. "App" and "1.2" give "AppV1.2";
            // on NameNotFoundException the trace is printed and the text keeps its layout value.
            binding.versionText.text = "${getString(R.string.app_name)}V${AppVersionHelper.versionName(this)}"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
}
