package com.zentanex.social.activity.auth

import android.view.View
import app.ui.callback.CaptureClickListener
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseActivity
import com.zentanex.social.weight.PreCameraSurfaceView

/**
 * The camera of the real-person check: the preview and a capture button. CaptureClickListener
 * takes the picture; its path goes back to AuthRealPersonActivity as event 2009.
 */
class AuthCameraActivity : BaseActivity() {
    lateinit var captureButton: View
    lateinit var cameraView: PreCameraSurfaceView

    override fun getLayoutId(): Int = R.layout.activity_auth_camera

    override fun initView() {
        cameraView = findViewById(R.id.camera_view)
        captureButton = findViewById(R.id.capture)
        captureButton.setOnClickListener(CaptureClickListener(this))
    }
}
