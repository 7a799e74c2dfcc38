/*
 * Adds spacing and dividers to the device series list. getItemOffsets reserves space after each
 * item, and onDraw paints the drawable centred inside that gap. Until setDrawable is called, the
 * list gets only the spacing. Any orientation other than DividerItemDecoration.VERTICAL is laid
 * out as horizontal.
 */
package com.lornenex.pro.dvr.vantrue.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * Dividers of the device series list: under each item (VERTICAL) or at its right (HORIZONTAL), as
 * long as the item (itemWidth) and centred in it, with space between the items.
 */
class DividerDeviceSeriesItemDecoration(
    private val orientation: Int,
    private val itemWidth: Int,
    private val space: Int
) : RecyclerView.ItemDecoration() {
    /**
     * Null until setDrawable; onDraw then draws nothing.
     */
    private var drawable: Drawable? = null

    fun setDrawable(drawable: Drawable) {
        this.drawable = drawable
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == DividerItemDecoration.VERTICAL) {
            // The gap goes below each item when vertical, and to its right otherwise.
            outRect.set(0, 0, 0, space)
        } else {
            outRect.set(0, 0, space, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable ?: return
        // Only children currently attached are drawn, since dividers follow what is on screen.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == DividerItemDecoration.VERTICAL) {
                // Example: a child at left 10 with width 300, itemWidth 100, space 20 and a
                // drawable height 2 gives left 110, right 210 and top bottom + 9.
                val left = child.left + (child.width - itemWidth) / 2
                val top = child.bottom + (space - divider.intrinsicHeight) / 2
                divider.setBounds(left, top, left + itemWidth, top + divider.intrinsicHeight)
            } else {
                val left = child.right + (space - divider.intrinsicWidth) / 2
                // Horizontal dividers use the drawable's own width and the child's full height;
                // itemWidth plays no part here.
                divider.setBounds(left, child.top, left + divider.intrinsicWidth, child.bottom)
            }
            divider.draw(canvas)
        }
    }
}
