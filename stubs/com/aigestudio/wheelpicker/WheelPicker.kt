// Stand-in for the WheelPicker library (com.aigestudio.wheelpicker), which no registry serves: a plain list whose tapped row is the selection.
package com.aigestudio.wheelpicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class WheelPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** Told the item the user selected and its position. */
    fun interface OnItemSelectedListener {
        fun onItemSelected(picker: WheelPicker, data: Any?, position: Int)
    }

    private var data: List<*> = emptyList<Any>()
    private var listener: OnItemSelectedListener? = null
    var currentItemPosition = 0
        private set

    init {
        orientation = VERTICAL
    }

    fun setData(data: List<*>) {
        this.data = data
        removeAllViews()
        data.forEachIndexed { position, item ->
            addView(TextView(context).apply {
                text = item.toString()
                gravity = Gravity.CENTER
                textSize = 18f
                setPadding(0, 24, 0, 24)
                setOnClickListener { select(position) }
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        setSelectedItemPosition(currentItemPosition.coerceAtMost((data.size - 1).coerceAtLeast(0)))
    }

    fun getData(): List<*> = data

    /** Marks the row as the current one without telling the listener. */
    fun setSelectedItemPosition(position: Int) {
        currentItemPosition = position
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).setTextColor(if (i == position) Color.BLACK else Color.GRAY)
        }
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    private fun select(position: Int) {
        setSelectedItemPosition(position)
        listener?.onItemSelected(this, data[position], position)
    }
}
