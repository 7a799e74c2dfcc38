/*
 * Draws one green bar per value handed in as strings, each scaled against 99 and labelled with its
 * value just above. setDataList replaces the whole list and requests a redraw. onMeasure asks for
 * a 120 dp height, and onDraw splits the width into one equal slot per value.
 */
package com.lornenex.pro.dvr.vantrue.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Bar chart of the GPS satellites' signal strengths (SNR, 0 to 99 dB-Hz), one bar per satellite with
 * its value above it.
 */
class GPSChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val dataList = mutableListOf<Int>()
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF43A047") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = 10 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }

    /** Values that are not numbers count as 0. */
    fun setDataList(list: MutableList<String>) {
        dataList.clear()
        // A value such as "42" becomes 42, and one such as "n/a" becomes 0 instead of failing.
        list.mapTo(dataList) { it.toIntOrNull() ?: 0 }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (120 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (dataList.isEmpty()) return
        val slot = width.toFloat() / dataList.size
        // Keeps one and a half text heights free above a full bar so its label still fits inside
        // the view.
        val top = textPaint.textSize * 1.5f
        // Example: with a height of 120 px and top at 15, an SNR of 66 gives a bar of 105 * 66 /
        // 99 = 70 px.
        dataList.forEachIndexed { i, snr ->
            val barHeight = (height - top) * snr.coerceIn(0, MAX_SNR) / MAX_SNR
            // Each slot is width / size wide, and the bar fills the middle 60 % of it, from 20 %
            // to 80 %.
            val left = i * slot + slot * 0.2f
            canvas.drawRect(left, height - barHeight, left + slot * 0.6f, height.toFloat(), barPaint)
            // The label is centred in the slot, half a text size above the bar's top, and shows
            // the raw value even where the bar was clamped to 0..99.
            canvas.drawText(snr.toString(), i * slot + slot / 2, height - barHeight - textPaint.textSize / 2, textPaint)
        }
    }

    companion object {
        private const val MAX_SNR = 99
    }
}
