package com.zentanex.social.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager whose swiping can be turned off, so that only the code changes its page. */
class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var slideEnabled = true

    fun setSlideEnabled(enabled: Boolean) {
        slideEnabled = enabled
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = slideEnabled && super.onInterceptTouchEvent(event)

    override fun onTouchEvent(event: MotionEvent): Boolean = slideEnabled && super.onTouchEvent(event)
}
