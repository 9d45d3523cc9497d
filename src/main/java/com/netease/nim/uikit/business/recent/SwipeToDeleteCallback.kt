/*
 * Handles left swipes on RecyclerView rows, painting a light grey strip and a vertically centred
 * bin icon in the area the row uncovers as it slides. Dragging is disabled, and what a completed
 * swipe does is left to subclasses through onSwiped.
 */
package com.netease.nim.uikit.business.recent

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.R

/**
 * Zero drag flags and LEFT as the only swipe direction, so rows can neither be reordered nor
 * swiped right.
 */
abstract class SwipeToDeleteCallback(context : Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {


    /**
     * The non-null assertion throws at construction if the bin drawable cannot be loaded.
     */
    private val deleteIcon = ContextCompat.getDrawable(context, R.drawable.bin)!!
    private val intrinsicWidth = deleteIcon.intrinsicWidth
    private val intrinsicHeight = deleteIcon.intrinsicHeight
    private val background = ColorDrawable()
    private val backgroundColor = Color.parseColor("#F1F1F2")

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Reordering is refused; with no drag directions set this path is not used for moves.
        return false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView: View = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top
        background.color = backgroundColor
        // dX is negative while swiping left, so the strip spans from right + dX to the right edge,
        // which is exactly the uncovered area.
        background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
        background.draw(c)

        // The icon's top offset and its right-edge margin share the same gap: a 120 px row with a
        // 48 px icon gives margin 36, top = row top + 36, left = right - 84.
        val deleteIconTop = itemView.top + (itemHeight - intrinsicHeight) / 2
        val deleteIconMargin = (itemHeight - intrinsicHeight) / 2
        val deleteIconLeft = itemView.right - deleteIconMargin - intrinsicWidth
        val deleteIconRight = itemView.right - deleteIconMargin
        val deleteIconBottom = deleteIconTop + intrinsicHeight

        deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom)
        deleteIcon.draw(c)
        // Called after painting so the default translation draws the row over the strip and icon.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

    }
}
