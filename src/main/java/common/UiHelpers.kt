package common

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.entity.LocalMedia

/** The app's screen and image helpers. */
object UiHelpers {
    /** Screen width in pixels. */
    @JvmStatic
    fun screenWidth(): Int = DisplayUtils.displayMetrics.widthPixels

    /** Screen width in dp. */
    @JvmStatic
    fun screenWidthDp(): Int = (screenWidth() / DisplayUtils.displayMetrics.density).toInt()

    @JvmStatic
    fun dp(dp: Int): Int = DisplayUtils.dp(dp)

    /** Logs an error. */
    @JvmStatic
    fun logError(tag: String?, message: String) {
        android.util.Log.e(tag, message)
    }

    /** Loads the image into the view, cropped to fill it, with corners of the given radius in dp. */
    @JvmStatic
    fun loadRounded(context: Context?, url: String?, radius: Int, view: ImageView?) {
        if (context == null || view == null) return
        Glide.with(context).load(url).transform(CenterCrop(), RoundedCorners(dp(radius).coerceAtLeast(1))).into(view)
    }

    @JvmStatic
    fun loadRounded(context: Context?, media: LocalMedia?, radius: Int, view: ImageView?) =
        loadRounded(context, media?.let { it.compressPath ?: it.path }, radius, view)

    /** The time (seconds since 1970) written in the pattern. */
    @JvmStatic
    fun formatSeconds(time: String?, pattern: String): String =
        java.text.SimpleDateFormat(pattern, java.util.Locale.CHINA).format(java.util.Date((time?.toLongOrNull() ?: 0L) * 1000))
}
