/*
 * Reports this horizontal scroller's state to one listener as IDLE, TOUCH_SCROLL or FLING, using
 * touch events and polling of scrollX after release. Dragging cancels any pending poll. Lifting or
 * cancelling the touch starts a main-thread poll every 50 ms, which stays in FLING while the
 * position keeps changing and switches to IDLE once two reads match. On API 29 and later the whole
 * view is excluded from system gestures, so edge swipes scroll it.
 */
package com.solleza.vantrue.cloud.file.manager.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

import androidx.annotation.RequiresApi

/**
 * 视频片段选择
 */
class VideoRangeHorizontalScrollView @JvmOverloads constructor (
    context: Context, attrs: AttributeSet ?= null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    companion object {
        const val IDLE = 0

        const val TOUCH_SCROLL = 1

        const val FLING = 2
    }

    private var mScrollStateChangeListener: OnScrollStateChangeListener? = null

    private var mScrollType = IDLE

    private val gestureExclusionRects: MutableList<Rect> = mutableListOf()

    private val mExclusionRect: Rect = Rect()

    @RequiresApi(29)
    private fun updateGestureExclusion(){
        // One list and one rect are reused, so each call replaces the exclusion with just the
        // current view bounds.
        gestureExclusionRects.clear()
        gestureExclusionRects.add(mExclusionRect)
        systemGestureExclusionRects=gestureExclusionRects
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed) {
            if (Build.VERSION.SDK_INT >= 29) {
                // The bounds are in the view's own coordinates, so a 720x120 layout gives the rect
                // 0,0,720,120. They are refreshed only when the layout actually changes.
                mExclusionRect.set(0,0,r - l,b - t)
                updateGestureExclusion()
            }
        }
    }

    private var mCurrentX = -9999999

    private val mScrollDelay = 50L

    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    // 松手后轮询滚动位置，位置不再变化时视为停止
    private val mScrollRunnable = object : Runnable {
        override fun run() {
            // For example, after release at scrollX 300 with the last stop at 120, the first run
            // reports FLING and stores 300. If scrollX is still 300 fifty ms later, the next run
            // reports IDLE and stops.
            if (scrollX == mCurrentX) {
                mScrollType = IDLE
                mScrollStateChangeListener?.onScrollStateChanged(IDLE)
                mHandler.removeCallbacks(this)
            } else {
                mScrollType = FLING
                mScrollStateChangeListener?.onScrollStateChanged(FLING)
                mCurrentX = scrollX
                mHandler.postDelayed(this, mScrollDelay)
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_MOVE -> {
                // This is sent on every move event, so the listener receives TOUCH_SCROLL
                // repeatedly during one drag.
                mScrollType = TOUCH_SCROLL
                mScrollStateChangeListener?.onScrollStateChanged(TOUCH_SCROLL)
                mHandler.removeCallbacks(mScrollRunnable)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Polling starts on release or when the touch is cancelled (ACTION_CANCEL).
                mHandler.post(mScrollRunnable)
            }
        }
        return super.onTouchEvent(ev)
    }

    fun setOnScrollStateChangeListener(listener: OnScrollStateChangeListener) {
        mScrollStateChangeListener = listener
    }

    interface OnScrollStateChangeListener {
        fun onScrollStateChanged(state: Int)
    }
}
