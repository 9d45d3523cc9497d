package com.zentanex.social.weight

import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet

/** The ID-card camera's preview (IdAuthCameraActivity): the same preview, on the back camera. */
@Suppress("DEPRECATION")
class CameraSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PreCameraSurfaceView(context, attrs) {
    override val facing: Int get() = Camera.CameraInfo.CAMERA_FACING_BACK
}
