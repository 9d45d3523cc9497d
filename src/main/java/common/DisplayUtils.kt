package common

import android.util.DisplayMetrics

/** Screen metrics and dp to pixel conversion. */
object DisplayUtils {
    @JvmStatic
    val displayMetrics: DisplayMetrics
        get() = AppContextHolder.context.resources.displayMetrics

    /** Rounds to the nearest pixel. */
    @JvmStatic
    fun dp(dp: Float): Int = (dp * displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp(dp: Int): Int = dp(dp.toFloat())

    @JvmStatic
    fun dp2px(dp: Float): Int = dp(dp)

    @JvmStatic
    fun dp2px(dp: Int): Int = dp(dp)

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp(dp)

    @JvmStatic
    fun dpToPxInt(dp: Int): Int = dp(dp)
}
