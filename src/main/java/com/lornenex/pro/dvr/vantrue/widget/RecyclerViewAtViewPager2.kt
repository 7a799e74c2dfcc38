/*
 * Keeps the enclosing parent from intercepting a gesture while the gesture follows this list's own
 * scroll axis. On touch-down it blocks interception and records the start point. Each move
 * compares horizontal with vertical travel against the layout manager's direction, and up or
 * cancel lifts the block.
 */
package com.lornenex.pro.dvr.vantrue.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A list inside a ViewPager2 page: while the finger moves more along the list's own direction the
 * pager is kept from taking the gesture.
 */
class RecyclerViewAtViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var startX = 0f
    private var startY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val horizontal = abs(ev.x - startX) > abs(ev.y - startY)
                val vertical = layoutManager?.canScrollVertically() == true
                // A vertical move on a vertical list (false != true) blocks the parent, while a
                // horizontal move on it (true == true) lets the parent take over.
                parent.requestDisallowInterceptTouchEvent(horizontal != vertical)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
