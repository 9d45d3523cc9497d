// Part of the SVGA player stand-in (see SVGAParser.kt): the view that plays an animation.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class SVGAImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var item: SVGAVideoEntity? = null
    var currentFrame = 0
        private set
    var isAnimating = false
        private set

    fun getVideoItem(): SVGAVideoEntity? = item

    fun setVideoItem(videoItem: SVGAVideoEntity?) {
        item = videoItem
        currentFrame = 0
        isAnimating = false
    }

    /** Moves to the frame, and plays on from there when andPlay is true. */
    fun stepToFrame(frame: Int, andPlay: Boolean) {
        currentFrame = frame
        isAnimating = andPlay && item != null
    }

    fun stopAnimation() {
        isAnimating = false
    }
}
