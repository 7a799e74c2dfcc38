/*
 * Slides the content view sideways with the finger, between 0 and the menu's width to the left,
 * then snaps it open or closed on release. onInterceptTouchEvent takes the gesture from the
 * children once a move passes the touch slop and is more horizontal than vertical. onTouchEvent
 * then moves the content and decides on up or cancel. Both handlers share the down point, the
 * starting translation and the dragging flag.
 */
package com.lornenex.pro.dvr.vantrue.widget.swipe

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * The swipe menu row dragged sideways: a drag to the left past half the menu's width opens it,
 * anything less springs back.
 */
class SwipeHorizontalMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SwipeMenuLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    /**
     * This holds the translation at touch-down, so a drag on a row that is already open continues
     * from -menuWidth rather than from 0.
     */
    private var startTranslation = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startTranslation = contentView?.translationX ?: 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (!dragging && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    // Stops the list or pager above from scrolling while the row is dragged.
                    parent.requestDisallowInterceptTouchEvent(true)
                    listener?.onSwipeStart(this)
                }
            }
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                // When no child takes the down, later events skip the intercept, so here a
                // sideways move past the slop alone starts the drag.
                if (!dragging && abs(ev.x - downX) > touchSlop) {
                    dragging = true
                    listener?.onSwipeStart(this)
                }
                if (dragging) {
                    // Example: with a 200 px menu, a start of 0 and a finger 250 px to the left,
                    // -250 is clamped to -200.
                    contentView?.translationX = (startTranslation + ev.x - downX).coerceIn(-menuWidth.toFloat(), 0f)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    listener?.onSwipeEnd(this)
                    // The menu opens when more than half of it is uncovered: with a 200 px menu, a
                    // translation of -120 opens it and one of -80 closes it.
                    if (-(contentView?.translationX ?: 0f) > menuWidth / 2f) openMenu() else closeMenu()
                }
            }
        }
        return true
    }
}
