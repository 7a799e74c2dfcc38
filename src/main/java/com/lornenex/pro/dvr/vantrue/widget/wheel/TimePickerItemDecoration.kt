/*
 * Pads the two ends of the list by half of the space the list has beyond one item. It reads the
 * orientation from TimePickerLayoutManager and treats any other layout manager as vertical.
 */
package com.lornenex.pro.dvr.vantrue.widget.wheel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves room before the first item and after the last, so that each can scroll to the centre of
 * the wheel.
 */
class TimePickerItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = state.itemCount - 1
        val vertical = (parent.layoutManager as? TimePickerLayoutManager)?.orientation != RecyclerView.HORIZONTAL
        val itemSize = if (vertical) view.layoutParams?.height ?: 0 else view.layoutParams?.width ?: 0
        val listSize = if (vertical) parent.height else parent.width
        // Example: a list 300 high with items 60 high gives (300 - 60) / 2 = 120 before the first
        // item, which puts that item's centre at 150, the list's centre. A WRAP_CONTENT or
        // MATCH_PARENT size is negative and counts as 0, which gives half the list. A list smaller
        // than its item gives 0.
        val space = ((listSize - itemSize.coerceAtLeast(0)) / 2).coerceAtLeast(0)
        if (vertical) {
            if (position == 0) outRect.top = space
            if (position == last) outRect.bottom = space
        } else {
            if (position == 0) outRect.left = space
            if (position == last) outRect.right = space
        }
    }
}
