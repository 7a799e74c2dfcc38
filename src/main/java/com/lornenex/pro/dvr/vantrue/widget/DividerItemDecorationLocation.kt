/*
 * Reserves a strip as tall as the divider's intrinsic height above each item when location equals
 * TOP, and below it for any other value. onDraw paints the divider into that strip across the
 * list's padded width. A null divider reserves nothing and draws nothing.
 */
package com.lornenex.pro.dvr.vantrue.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider drawn on one side of each item of a vertical list: location TOP (1) above it, BOTTOM (2)
 * below it.
 */
class DividerItemDecorationLocation(private val location: Int, private val divider: Drawable?) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val height = divider?.intrinsicHeight ?: 0
        if (location == TOP) outRect.set(0, height, 0, 0) else outRect.set(0, 0, 0, height)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // With an intrinsic height of 3 and a child top of 100, TOP paints rows 97 to 100, the
            // same gap that getItemOffsets reserved.
            val top = if (location == TOP) child.top - drawable.intrinsicHeight else child.bottom
            drawable.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
    }

    companion object {
        private const val TOP = 1
        private const val BOTTOM = 2
    }
}
