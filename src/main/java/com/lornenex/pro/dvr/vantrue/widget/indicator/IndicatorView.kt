/*
 * Draws a row of rounded bars, one per page of a ViewPager2, centred in the padded area.
 * setupWithViewPager reads the page count and current item, then registers a callback whose scroll
 * and select events update the position and offset and redraw. onDraw widens the current bar and
 * the next one in proportion to that offset. The setters only store values and request neither
 * layout nor redraw, so sizes set after setupWithViewPager apply only at the next layout or
 * redraw.
 */
package com.lornenex.pro.dvr.vantrue.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Page indicator of the guide pager: one rounded slider per page, the current one wider and in the
 * checked colour, following the pager as it scrolls.
 */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var slideMode = 0
    private var indicatorStyle = 0
    private var orientation = 0
    private var sliderGap = 0f
    private var sliderHeight = 0
    private var normalWidth = 0f
    private var checkedWidth = 0f
    private var pageCount = 0
    private var currentPosition = 0
    private var positionOffset = 0f
    var normalColor = Color.parseColor("#FFBDBDBD")
    var checkedColor = Color.parseColor("#FF1E88E5")

    fun setSlideMode(mode: Int) {
        slideMode = mode
    }

    fun setSliderGap(gap: Int) {
        sliderGap = gap.toFloat()
    }

    fun setIndicatorStyle(style: Int) {
        indicatorStyle = style
    }

    fun setSliderHeight(height: Int) {
        sliderHeight = height
    }

    fun setPageSize(normalWidth: Float, checkedWidth: Int) {
        this.normalWidth = normalWidth
        this.checkedWidth = checkedWidth.toFloat()
    }

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
    }

    fun setupWithViewPager(viewPager: ViewPager2) {
        // The page count is read once, here; with no adapter attached it is 0, and the indicator
        // measures zero wide and draws nothing.
        pageCount = viewPager.adapter?.itemCount ?: 0
        currentPosition = viewPager.currentItem
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // ViewPager2 reports the left page as position, with an offset from 0 to 1 toward the
            // next page, so only position and position + 1 need widening in onDraw.
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
                currentPosition = position
                positionOffset = offset
                invalidate()
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                positionOffset = 0f
                invalidate()
            }
        })
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: 4 pages with normal 10, checked 30 and gap 8 give 10 * 3 + 30 + 8 * 3 = 84 px,
        // plus the horizontal padding.
        val width = if (pageCount == 0) 0f else normalWidth * (pageCount - 1) + checkedWidth + sliderGap * (pageCount - 1)
        setMeasuredDimension(
            resolveSize(width.toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(sliderHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = if (pageCount == 0) 0f else normalWidth * (pageCount - 1) + checkedWidth + sliderGap * (pageCount - 1)
        // Whatever space is left over is split evenly on both sides of the bars.
        var left = paddingLeft + (width - paddingLeft - paddingRight - contentWidth) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - sliderHeight) / 2f
        // Half the bar height as corner radius gives fully rounded ends.
        val radius = sliderHeight / 2f
        for (i in 0 until pageCount) {
            // The checked width moves from the current slider to the next one as the pager scrolls.
            val extra = checkedWidth - normalWidth
            // With normal 10, checked 30 and offset 0.25, the current bar is 10 + 20 * 0.75 = 25
            // wide and the next 10 + 20 * 0.25 = 15, so the row keeps its measured width.
            val sliderWidth = normalWidth + when (i) {
                currentPosition -> extra * (1 - positionOffset)
                currentPosition + 1 -> extra * positionOffset
                else -> 0f
            }
            // The checked colour jumps halfway through: the current bar keeps it while the offset
            // is below 0.5, and from then on the next bar has it.
            paint.color = if (i == currentPosition && positionOffset < 0.5f
                || i == currentPosition + 1 && positionOffset >= 0.5f) checkedColor else normalColor
            rect.set(left, top, left + sliderWidth, top + sliderHeight)
            canvas.drawRoundRect(rect, radius, radius, paint)
            left += sliderWidth + sliderGap
        }
    }
}
