package com.bumptech.glide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.entity.LocalMedia
import common.DisplayUtils

/** The app's screen and image helpers. */
object f_2 {
    /** Screen width in pixels. */
    @JvmStatic
    fun u(): Int = DisplayUtils.displayMetrics.widthPixels

    /** Screen width in dp. */
    @JvmStatic
    fun t(): Int = (u() / DisplayUtils.displayMetrics.density).toInt()

    @JvmStatic
    fun k(dp: Int): Int = DisplayUtils.dp(dp)

    /** Logs an error. */
    @JvmStatic
    fun i(tag: String?, message: String) {
        android.util.Log.e(tag, message)
    }

    /** Loads the image into the view, cropped to fill it, with corners of the given radius in dp. */
    @JvmStatic
    fun m(context: Context?, url: String?, radius: Int, view: ImageView?) {
        if (context == null || view == null) return
        Glide.with(context).load(url).transform(CenterCrop(), RoundedCorners(k(radius).coerceAtLeast(1))).into(view)
    }

    @JvmStatic
    fun m(context: Context?, media: LocalMedia?, radius: Int, view: ImageView?) =
        m(context, media?.let { it.compressPath ?: it.path }, radius, view)

    /** The time (seconds since 1970) written in the pattern. */
    @JvmStatic
    fun b(time: String?, pattern: String): String =
        java.text.SimpleDateFormat(pattern, java.util.Locale.CHINA).format(java.util.Date((time?.toLongOrNull() ?: 0L) * 1000))
}
