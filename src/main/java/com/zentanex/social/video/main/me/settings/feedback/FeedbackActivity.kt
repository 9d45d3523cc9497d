/*
 * Runs the feedback screen. It binds a FeedbackViewModel scoped to this activity and observes the
 * model's submission result and the picture holder's status and pick-request streams. Images the
 * picture selector returns reach onActivityResult and are written into viewModel.pictures.images
 * as compressed paths. Observers use the activity as lifecycle owner, so they get updates only
 * while it is started and are removed on destroy.
 */
package com.zentanex.social.video.main.me.settings.feedback

import feedback.FeedbackStatusObserver
import feedback.FeedbackViewModel
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.profile.edit.ProfileObserver
import com.fentenex.iris.common.components.BaseActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.momovvlove.mm.R
import app.profile.databinding.FeedbackBinding
import account.ReasonsObserver
import androidx.core.content.ContextCompat

class FeedbackActivity : BaseActivity() {
    private lateinit var binding: FeedbackBinding
    /**
     * Assigned in onCreate, which runs before onActivityResult reads it.
     */
    private lateinit var viewModel: FeedbackViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, android.R.color.white)))
        binding = DataBindingUtil.setContentView(this, R.layout.yemi_activity_feedback)
        viewModel = ViewModelProvider(this).get(FeedbackViewModel::class.java)
        binding.viewModel = viewModel
        viewModel.apply {
            submitted.observe(this@FeedbackActivity, ProfileObserver(this@FeedbackActivity, 2))
            pictures.pictureStatus.observe(this@FeedbackActivity, FeedbackStatusObserver)
            pictures.pickRequests.observe(this@FeedbackActivity, ReasonsObserver(this@FeedbackActivity, 2))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick leaves the current images unchanged.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // Only the selector's CHOOSE_REQUEST code is handled; the result is one compressed
            // path per chosen item, in the order returned, and it replaces the previous list.
            PictureConfig.CHOOSE_REQUEST -> viewModel.pictures.images = PictureSelector.obtainMultipleResult(data).map(LocalMedia::getCompressPath)
        }
    }
}
