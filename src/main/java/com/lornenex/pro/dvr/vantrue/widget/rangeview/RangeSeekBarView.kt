/*
 * Lets the user drag two handles across the view's width to pick a span, stored as fractions from
 * 0 to 1. A touch-down picks the nearer handle. Each move clamps that handle against the other
 * handle and the minimum gap, then reports onRangeChanging, and lifting the finger reports
 * onRangeChanged once. onDraw shades the parts outside the span, outlines the span and paints a
 * handle inside each of its ends.
 */
package com.lornenex.pro.dvr.vantrue.widget.rangeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A range over the view's width with a handle at each end. Positions are fractions 0..1 of the
 * width, kept at least the minimum factor apart; the listener hears each move and the drop.
 */
class RangeSeekBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Only setMinValueFactor and touch change the two positions.
     */
    var leftPosition = 0f
        private set
    var rightPosition = 1f
        private set

    private var minValueFactor = 0f
    private var listener: OnRangeChangedListener? = null
    private var dragging = 0 // 0 none, 1 left, 2 right

    private val handleWidth = 12 * resources.displayMetrics.density
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF1E88E5") }
    private val shadePaint = Paint().apply { color = Color.parseColor("#99000000") }

    fun setMinValueFactor(factor: Float) {
        // Example: left 0.9, right 1.0 and factor 0.3 give a right of min(1.2, 1) = 1.0 and a left
        // of 0.7; the listener is not told of this adjustment.
        minValueFactor = factor.coerceIn(0f, 1f)
        if (rightPosition - leftPosition < minValueFactor) {
            rightPosition = (leftPosition + minValueFactor).coerceAtMost(1f)
            leftPosition = rightPosition - minValueFactor
            invalidate()
        }
    }

    fun setOnRangeChangedListener(listener: OnRangeChangedListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = leftPosition * width
        val right = rightPosition * width
        canvas.drawRect(0f, 0f, left, height.toFloat(), shadePaint)
        canvas.drawRect(right, 0f, width.toFloat(), height.toFloat(), shadePaint)
        canvas.drawRect(left, 0f, right, height.toFloat(), framePaint)
        canvas.drawRect(left, 0f, left + handleWidth, height.toFloat(), handlePaint)
        canvas.drawRect(right - handleWidth, 0f, right, height.toFloat(), handlePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A zero width would make event.x / width infinite or NaN, so touches are refused until
        // layout. Returning false on down also means the rest of that gesture never arrives here.
        if (!isEnabled || width == 0) {
            return false
        }
        // Clamping to 0..1 pins a handle at the edge when the finger goes past it.
        val value = (event.x / width).coerceIn(0f, 1f)
        when (event.actionMasked) {
            // On a tie, as with both handles at 0.5, the left handle is taken.
            MotionEvent.ACTION_DOWN -> {
                // The nearer handle is taken.
                dragging = if (Math.abs(value - leftPosition) <= Math.abs(value - rightPosition)) 1 else 2
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging == 1) {
                    // The left handle stops minValueFactor short of the right one and never goes
                    // below 0; with right 0.7 and factor 0.2, a finger at 0.8 leaves left at 0.5.
                    leftPosition = value.coerceAtMost(rightPosition - minValueFactor).coerceAtLeast(0f)
                } else if (dragging == 2) {
                    // In the same way, the right handle stays at least minValueFactor beyond the
                    // left one and at most at 1.
                    rightPosition = value.coerceAtLeast(leftPosition + minValueFactor).coerceAtMost(1f)
                }
                invalidate()
                listener?.onRangeChanging(leftPosition, rightPosition)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Every down sets dragging to 1 or 2, so the final range is reported once per
                // gesture, and a stray up reports nothing.
                if (dragging != 0) {
                    dragging = 0
                    listener?.onRangeChanged(leftPosition, rightPosition)
                }
            }
        }
        // Consuming every event while enabled and laid out keeps the whole gesture with this view.
        return true
    }

    /**
     * minValue and maxValue are the left and right positions as fractions of the width.
     */
    interface OnRangeChangedListener {
        fun onRangeChanged(minValue: Float, maxValue: Float)

        fun onRangeChanging(minValue: Float, maxValue: Float)
    }
}
