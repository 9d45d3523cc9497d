/*
 * A TabLayout whose tabs are replaced by a vertical title-plus-line view when setupWithViewPager
 * runs, and restyled on every selection change. The chained setters return this and only store
 * values; tabView reads padding, height and line settings when tabs are built, so those setters
 * must be called before setupWithViewPager, while colours and sizes are read at each restyle.
 * Selection changes go through style and then to the OnTabListener.
 */
package com.zentanex.social.utils

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * A tab strip whose tabs are a title over a bottom line: the selected tab takes the selected text
 * colour and size and shows the line.
 */
class ModifyTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs) {

    /** Told the position of each tab the user selects. */
    fun interface OnTabListener {
        fun onTabSelected(position: Int)
    }

    /**
     * Zero means no minimum tab height.
     */
    private var viewHeight = 0
    /**
     * A zero width or height leaves the bottom line with no size, so no line is seen.
     */
    private var bottomLineWidth = 0
    private var bottomLineHeight = 0
    /**
     * Zero means the line gets no background.
     */
    private var bottomLineBgResId = 0
    private var paddingLeft = 0
    private var paddingRight = 0
    private var textColorSelect = 0xFF000000.toInt()
    private var textColorUnSelect = 0xFF666666.toInt()
    /**
     * Sizes are in sp, applied through style.
     */
    private var textSizeSelect = 16f
    private var textSizeUnSelect = 16f
    private var listener: OnTabListener? = null

    init {
        // Hides the built-in indicator; the custom bottom line takes its place.
        setSelectedTabIndicatorHeight(0)
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                // Restyles before telling the listener, so the tab already looks selected when the
                // listener runs.
                style(tab, true)
                listener?.onTabSelected(tab.position)
            }

            // The old tab loses its colour, size and line; reselecting changes nothing.
            override fun onTabUnselected(tab: Tab) = style(tab, false)
            override fun onTabReselected(tab: Tab) {}
        })
    }

    fun setViewHeight(height: Int): ModifyTabLayout = apply { viewHeight = height }
    fun setBottomLineWidth(width: Int): ModifyTabLayout = apply { bottomLineWidth = width }
    fun setBottomLineHeight(height: Int): ModifyTabLayout = apply { bottomLineHeight = height }
    fun setBottomLineHeightBgResId(resId: Int): ModifyTabLayout = apply { bottomLineBgResId = resId }
    fun setItemInnerPaddingLeft(padding: Int): ModifyTabLayout = apply { paddingLeft = padding }
    fun setItemInnerPaddingRight(padding: Int): ModifyTabLayout = apply { paddingRight = padding }
    fun setmTextColorSelect(color: Int): ModifyTabLayout = apply { textColorSelect = color }
    fun setmTextColorUnSelect(color: Int): ModifyTabLayout = apply { textColorUnSelect = color }
    /**
     * Whole sp values are stored as floats for setTextSize.
     */
    fun setTextSizeSelect(size: Int): ModifyTabLayout = apply { textSizeSelect = size.toFloat() }
    fun setTextSizeUnSelect(size: Int): ModifyTabLayout = apply { textSizeUnSelect = size.toFloat() }

    /**
     * Gives selected and unselected tabs the same size, for example 14f for both.
     */
    fun setTextSize(size: Float): ModifyTabLayout = apply {
        textSizeSelect = size
        textSizeUnSelect = size
    }

    fun setOnTabLayoutItemSelectListener(listener: OnTabListener?) {
        this.listener = listener
    }

    /** Shows the pager's page titles as tabs and keeps the two in step. */
    override fun setupWithViewPager(viewPager: ViewPager?) {
        super.setupWithViewPager(viewPager)
        // Each tab the pager created gets the custom view in place of the default one.
        for (i in 0 until tabCount) {
            val tab = getTabAt(i) ?: continue
            tab.customView = tabView(tab.text)
            // Needed because the first selection may fire before the custom view exists, when
            // style returns early; this styles the current tab now.
            style(tab, tab.isSelected)
        }
    }

    private fun tabView(title: CharSequence?): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        setPadding(paddingLeft, 0, paddingRight, 0)
        // Applied only for a positive height.
        if (viewHeight > 0) minimumHeight = viewHeight
        addView(TextView(context).apply {
            text = title
            gravity = Gravity.CENTER
        })
        addView(View(context).apply {
            if (bottomLineBgResId != 0) setBackgroundResource(bottomLineBgResId)
        }, LinearLayout.LayoutParams(bottomLineWidth, bottomLineHeight).apply { gravity = Gravity.CENTER_HORIZONTAL })
    }

    private fun style(tab: Tab, selected: Boolean) {
        // Tabs without the custom view are left unstyled.
        val view = tab.customView as? LinearLayout ?: return
        (view.getChildAt(0) as TextView).apply {
            setTextColor(if (selected) textColorSelect else textColorUnSelect)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) textSizeSelect else textSizeUnSelect)
        }
        // INVISIBLE keeps the line's space, so the title does not shift between selected and
        // unselected.
        view.getChildAt(1).visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }
}
