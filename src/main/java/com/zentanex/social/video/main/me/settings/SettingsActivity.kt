/*
 * Shows the settings screen: it inflates the data-binding layout, gives the binding a
 * SettingsViewModel scoped to this activity, and attaches a click listener to each of four rows,
 * each built from this activity and an integer argument.
 */
package com.zentanex.social.video.main.me.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.fentenex.iris.common.components.BaseActivity
import com.momovvlove.mm.R
import click.RowClickListener
import click.DialogClickListener
import app.profile.databinding.SettingsBinding
import click.ClickDispatcher
import setting.SettingsViewModel
import click.ScreenClickListener

class SettingsActivity : BaseActivity() {
    /**
     * Created lazily on first access, which here happens in onCreate after the activity is
     * attached.
     */
    private val viewModel by viewModels<SettingsViewModel>()
    private lateinit var binding: SettingsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any binding access below, since binding is lateinit.
        binding = DataBindingUtil.setContentView(this, R.layout.yemi_activity_settings)
        binding.viewModel = viewModel
        binding.feedbackItem.setOnClickListener(RowClickListener(this, 11))
        binding.aboutItem.setOnClickListener(ClickDispatcher(this, 14))
        binding.privacyItem.setOnClickListener(DialogClickListener(this, 11))
        binding.logoutItem.setOnClickListener(ScreenClickListener(this, 13))
    }
}
