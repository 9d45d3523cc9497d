package com.zentanex.social.weight

import android.content.Context
import android.hardware.Camera
import android.os.Environment
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.zentanex.social.bean.NormalBean
import requests.ApiResultCallback
import java.io.File
import java.io.IOException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The camera preview of the real-person check: the front camera (the first camera when there is no
 * front one; CameraSurfaceView faces the back) shown on this surface. A picture taken with
 * pictureCallback is saved as a JPEG in the app's pictures folder, and its path goes to callback as
 * the reply's msg.
 */
@Suppress("DEPRECATION")
open class PreCameraSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SurfaceView(context, attrs), SurfaceHolder.Callback {

    @JvmField
    var callback: ApiResultCallback? = null

    /** The size of the view, which is the size the preview is shown at. */
    @JvmField
    var previewWidth = 0

    @JvmField
    var previewHeight = 0

    @JvmField
    var camera: Camera? = openCamera()

    @JvmField
    val pictureCallback = Camera.PictureCallback { data, _ -> savePicture(data) }

    /** Which way the camera faces (read while the view is made). */
    protected open val facing: Int get() = Camera.CameraInfo.CAMERA_FACING_FRONT

    init {
        holder.addCallback(this)
    }

    private fun openCamera(): Camera? = try {
        val info = Camera.CameraInfo()
        val id = (0 until Camera.getNumberOfCameras()).firstOrNull { id ->
            Camera.getCameraInfo(id, info)
            info.facing == facing
        }
        if (id != null) Camera.open(id) else Camera.open()
    } catch (e: RuntimeException) {
        // The camera is taken by another app or missing.
        null
    }

    /** Picks the largest picture size whose shape is nearest to width x height. */
    fun applyPictureSize(width: Int, height: Int) {
        val camera = camera ?: return
        val parameters = camera.parameters
        val sizes = parameters.supportedPictureSizes
        if (sizes.isNullOrEmpty()) return
        val ratio = if (width > 0 && height > 0) max(width, height).toFloat() / min(width, height) else 4f / 3f
        val best = sizes.minWithOrNull(compareBy<Camera.Size>({ abs(max(it.width, it.height).toFloat() / min(it.width, it.height) - ratio) },
            { -it.width * it.height }))!!
        parameters.setPictureSize(best.width, best.height)
        camera.parameters = parameters
    }

    private fun savePicture(data: ByteArray?) {
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        val file = File(folder, "auth_" + System.currentTimeMillis() + ".jpg")
        try {
            file.writeBytes(data ?: ByteArray(0))
        } catch (e: IOException) {
            callback?.onErrorRequest(e.message)
            return
        }
        // Taking a picture stops the preview.
        camera?.startPreview()
        callback?.onSuccessRequest(NormalBean().apply {
            code = 1
            msg = file.absolutePath
        })
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        previewWidth = w
        previewHeight = h
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            camera?.setPreviewDisplay(holder)
            camera?.startPreview()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.stopPreview()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        camera?.release()
        camera = null
    }
}
