/*
 * A plain image view that clips its drawing to a rounded rectangle through the view outline; the
 * outline provider reads cornerRadius each time Android asks for the outline.
 */
package com.zentanex.social.roundimageview

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import common.DisplayUtils

/** An image view with rounded corners (cornerRadius px, 8dp by default). */
class RoundedImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Radius is in pixels; setting it calls invalidateOutline so the new corners show at once.
     */
    var cornerRadius: Float = DisplayUtils.dp(8).toFloat()
        set(value) {
            field = value
            invalidateOutline()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Built from the view's current width and height, so it follows resizes.
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        // Without this the outline would only shape shadows, not clip the image.
        clipToOutline = true
    }
}
