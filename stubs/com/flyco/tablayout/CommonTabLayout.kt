// Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout), which no registry serves: a
// row of titled tabs, one of them selected.
package com.flyco.tablayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * Shows each entry's title as an equal-width tab and leaves its icons unused, unlike the library.
 * Tapping another tab selects it and calls onTabSelect. Tapping the current tab calls
 * onTabReselect.
 */
class CommonTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: OnTabSelectListener? = null
    var currentTab = 0
        set(value) {
            field = value
            for (i in 0 until childCount) (getChildAt(i) as TextView).setTextColor(if (i == value) SELECTED else NORMAL)
        }

    fun setTabData(tabs: ArrayList<CustomTabEntity>) {
        removeAllViews()
        tabs.forEachIndexed { index, tab ->
            addView(TextView(context).apply {
                text = tab.tabTitle
                gravity = Gravity.CENTER
                setOnClickListener {
                    if (index == currentTab) listener?.onTabReselect(index) else {
                        currentTab = index
                        listener?.onTabSelect(index)
                    }
                }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        currentTab = currentTab
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        this.listener = listener
    }

    private companion object {
        val SELECTED = Color.parseColor("#14805E")
        val NORMAL = Color.parseColor("#666666")
    }
}
