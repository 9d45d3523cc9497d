/*
 * Runs the report screen for the id in the launching intent's "ID" extra. The id is handed to
 * ReportViewModelFactory to build the ReportViewModel. As on the feedback screen, the activity
 * observes submission, picture status and pick requests with itself as lifecycle owner. It also
 * wires the submit button and stores the compressed paths of picked images in
 * viewModel.pictures.images.
 */
package com.zentanex.social.video.main.me.settings.report

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import report.ReportStatusObserver
import report.ReportViewModel
import report.ReportViewModelFactory
import com.fentenex.iris.common.components.BaseActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.momovvlove.mm.R
import userprofile.ReportSubmittedObserver
import app.profile.databinding.ReportBinding
import app.fate.ActionObserver
import androidx.core.content.ContextCompat
import click.ButtonClickListener

class ReportActivity : BaseActivity() {
    private lateinit var binding: ReportBinding
    /**
     * Public and lateinit, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ReportViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, android.R.color.white)))
        binding = DataBindingUtil.setContentView(this, R.layout.yemi_activity_report)
        // getStringExtra gives null when the extra is absent, and that null goes to the factory
        // unchanged; the factory is used only when the activity's store has no ReportViewModel
        // yet.
        viewModel = ViewModelProvider(this, ReportViewModelFactory(intent.getStringExtra("ID"))).get(ReportViewModel::class.java)
        binding.viewModel = viewModel
        binding.submitButton.setOnClickListener(ButtonClickListener(this, 9))
        viewModel.apply {
            submitted.observe(this@ReportActivity, ReportSubmittedObserver(this@ReportActivity, 1))
            pictures.pictureStatus.observe(this@ReportActivity, ReportStatusObserver)
            pictures.pickRequests.observe(this@ReportActivity, ActionObserver(this@ReportActivity, 2))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns early and keeps the existing images.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // Replaces the list with one compressed path per item chosen.
            PictureConfig.CHOOSE_REQUEST -> viewModel.pictures.images = PictureSelector.obtainMultipleResult(data).map(LocalMedia::getCompressPath)
        }
    }
}
