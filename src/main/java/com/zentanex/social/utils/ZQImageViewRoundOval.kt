/*
 * Clips an image view to its outline. While type is 0 the outline is an oval filling the view's
 * bounds; for any other type it is a rectangle with corners of roundRadius pixels. The outline is
 * rebuilt whenever type or radius changes.
 */
package com.zentanex.social.utils

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/** An image view clipped to a circle (type 0) or to a rectangle with round corners (type 1, roundRadius px). */
class ZQImageViewRoundOval @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var type = 0
    private var roundRadius = 0

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                if (type == 0) outline.setOval(0, 0, view.width, view.height)
                else outline.setRoundRect(0, 0, view.width, view.height, roundRadius.toFloat())
            }
        }
        // Without this, the outline only shapes the shadow, not the drawn image.
        clipToOutline = true
    }

    fun setType(type: Int) {
        this.type = type
        invalidateOutline()
    }

    fun setRoundRadius(radius: Int) {
        roundRadius = radius
        invalidateOutline()
    }
}
