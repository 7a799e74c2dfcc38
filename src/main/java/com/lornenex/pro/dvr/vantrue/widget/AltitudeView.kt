/*
 * Draws a square view holding a circular panel that plots a list of altitude values as a line,
 * with a filled shadow under it, a marker at the current point and a label showing the current
 * value in metres or feet. setData resets all state, stores the values and builds only the
 * starting point. setSelectedIndex then rebuilds the path up to the previous point and animates
 * the last segment: value animators move the marker, extend the chart and shadow paths and redraw
 * on each frame. onDraw depends on a fixed order: the background clips the canvas to the inner
 * circle, the label and paths draw inside that clip, and drawMarker restores the canvas before
 * drawing the marker. All geometry depends on center, so nothing is plotted until onSizeChanged
 * has run.
 */
package com.lornenex.pro.dvr.vantrue.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import com.solleza.vantrue.R

class AltitudeView : View {
    private var circleColor = 0
    private var borderWidth = 0f
    private var borderColor = 0
    private var padding = 0f

    // 阴影颜色（默认0x8063DEFE）
    private var shadowColor = 0

    // 图表线的宽度
    private var chartStrokeWidth = 0f

    // 图表线的颜色
    private var chartColor = 0
    /**
     * Set in onSizeChanged: outerRadius is half the width, and innerRadius sits inside it by
     * padding plus half the border width, so the border stroke is centred on that circle.
     */
    private var innerRadius = 0f
    private var outerRadius = 0f
    /**
     * Cached plot geometry: buildPath recomputes each of these only while it is zero or below, and
     * resetChart sets them back to zero.
     */
    private var chartWidth = 0f
    private var stepX = 0f
    private var scaleY = 0f

    /**
     * 数字字体高度
     */
    private var textHeight = 0

    /**
     * 数字内容高度
     */
    private var contentHeight = 0f

    /**
     * 动画开始X坐标
     */
    private var startX = 0f

    /**
     * 动画开始Y坐标
     */
    private var startY = 0f

    /**
     * 动画结束X坐标
     */
    private var endX = 0f

    /**
     * 动画结束Y坐标
     */
    private var endY = 0f

    /**
     * 动画
     */
    private var animatorSet: AnimatorSet? = null
    private var animatorX: ValueAnimator? = null
    private var animatorY: ValueAnimator? = null
    private var animatorValue: ValueAnimator? = null

    /**
     * 数字字体宽度
     */
    private var textWidth = 0
    private var textSize = 0f
    private var textColor = 0

    /**
     * 图表内容高度
     */
    private var chartHeight = 0f

    /**
     * 标记半径
     */
    private var markerRadius = 0f

    /**
     * 标记颜色
     */
    private var markerColor = 0

    /**
     * 标记描边线宽
     */
    private var markerStrokeWidth = 0f

    /**
     * 圆心位置
     */
    private var center = 0f

    /**
     * 当前标记的X坐标
     */
    private var pointX = 0f

    /**
     * 当前标记的Y坐标
     */
    private var pointY = 0f

    /**
     * 当前选中位置
     */
    private var index = 0

    /**
     * 当前数据最大值
     */
    private var maxAltitude = 0

    /**
     * 是否是公制单位
     */
    private var isMetric = true

    /**
     * 当前海拔数值
     */
    private var labelText = "0"
    /**
     * The paints are created lazily, on first draw, so they pick up the attribute values read in
     * the constructor. Later changes to those fields do not reach them, except that drawMarker
     * reconfigures markerPaint on every draw.
     */
    private val circlePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = circleColor
        }
    }
    private val borderInnerPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            color = borderColor
        }
    }
    private val shadowPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = shadowColor
        }
    }
    private val chartPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = chartColor
            strokeWidth = chartStrokeWidth
        }
    }
    private val textPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            this.textSize = this@AltitudeView.textSize
            color = textColor
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL
            typeface = Typeface.createFromAsset(context.assets, "fonts/century_gothic_bold.TTF")
        }
    }
    private val textBounds = Rect()
    private val markerPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = markerColor
            style = Paint.Style.STROKE
            strokeWidth = markerStrokeWidth
        }
    }
    /**
     * chartPath holds the altitude line; shadowPath traces the same points but starts at the
     * bottom edge, so it can be filled below the line.
     */
    private val chartPath = Path()
    private val shadowPath = Path()
    private val altitudeData = ArrayList<Int>()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(context, attrs)
    }

    /**
     * Runs on each frame of the value animator and turns the interpolated integer into the label,
     * using the unit suffix that isMetric selects at that moment.
     */
    private fun updateAltitudeText(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        labelText = if (isMetric) {
            value.toString() + "M"
        } else {
            value.toString() + "FT"
        }
    }

    private fun updateX(animation: ValueAnimator) {
        pointX = animation.animatedValue as Float
    }

    /**
     * Each frame extends both paths with a straight segment to the latest pointX and the new
     * pointY, so the last segment grows as a series of short lines. pointX is whatever the X
     * animator set most recently. Only this listener invalidates, so it drives the redraws for all
     * three animators.
     */
    private fun updateY(animation: ValueAnimator) {
        pointY = animation.animatedValue as Float
        chartPath.lineTo(pointX, pointY)
        shadowPath.lineTo(pointX, pointY)
        invalidate()
    }

    /**
     * Each animator is cancelled and its field set to null. This way the isRunning and isPaused
     * checks in animateToIndex, pauseAnimations and resumeAnimations find nothing left over.
     */
    private fun cancelAnimators() {
        // X轴动画
        animatorX?.let { animator ->
            animator.removeAllListeners()
            animator.cancel()
        }
        animatorX = null

        // Y轴动画
        animatorY?.let { animator ->
            animator.removeAllListeners()
            animator.cancel()
        }
        animatorY = null

        // 海拔动画
        animatorValue?.let { animator ->
            animator.removeAllListeners()
            animator.cancel()
        }
        animatorValue = null

        animatorSet?.let { set ->
            set.removeAllListeners()
            set.cancel()
        }
        animatorSet = null
    }

    private fun drawMarker(canvas: Canvas?) {
        // Past the first point, the shadow is closed down to the bottom edge and back to the
        // chart's left edge. The pen then returns to the marker, so later lineTo calls from
        // updateY continue the line. This runs on every draw and adds these segments again each
        // time.
        if (index > 0) {
            shadowPath.lineTo(pointX, height.toFloat())
            shadowPath.lineTo(padding + borderWidth, height.toFloat())
            shadowPath.moveTo(pointX, pointY)
        }
        canvas?.run {
            drawPath(shadowPath, shadowPaint)
            drawPath(chartPath, chartPaint)
            // This matches the save in drawCircleBackground, so the clip applies to the paths but
            // not to the marker. The marker can therefore overlap the border.
            restore()
        }
        val paint = markerPaint
        // With no data, or before layout has set center, the marker sits at the chart's left edge
        // at the vertical centre.
        if (altitudeData.isEmpty() || center == 0f) {
            pointX = padding + borderWidth
            pointY = center
            paint.color = Color.WHITE
            paint.style = Paint.Style.FILL
            // The white fill is shrunk by half the stroke width so that it ends where the ring's
            // stroke begins. For example, radius 10 and stroke 4 give a fill of radius 8 under a
            // ring spanning 8 to 12.
            canvas?.drawCircle(pointX, pointY, markerRadius - markerStrokeWidth / 2, paint)
            paint.color = markerColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = markerStrokeWidth
            canvas?.drawCircle(pointX, pointY, markerRadius, paint)
        } else {
            // 标记高出圆心50以上时，将其放回圆心高度
            if (center - pointY >= 50f) {
                pointY = center
            }
            paint.color = Color.WHITE
            paint.style = Paint.Style.FILL
            canvas?.drawCircle(pointX, pointY, markerRadius - markerStrokeWidth / 2, paint)
            paint.color = markerColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = markerStrokeWidth
            canvas?.drawCircle(pointX, pointY, markerRadius, paint)
        }
    }

    private val circlePath: Path by lazy { Path() }

    /**
     * Leaves the canvas saved and clipped. drawMarker performs the matching restore, so the two
     * calls must stay paired within one onDraw.
     */
    private fun drawCircleBackground(canvas: Canvas) {
        // 绘制背景
        canvas.drawCircle(center, center, outerRadius, circlePaint)
        canvas.drawCircle(center, center, innerRadius, borderInnerPaint)
        // 先保存画布的状态
        canvas.save()
        // 重置路径 绘制圆形的路径
        circlePath.reset()
        // The clip circle is innerRadius minus half the border width, which is the inner edge of
        // the border stroke, so the chart and shadow never cover the border.
        circlePath.addCircle(center, center, innerRadius - borderWidth / 2, Path.Direction.CW)
        // 裁剪画布
        canvas.clipPath(circlePath)
        // 重置路径
        circlePath.reset()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var text = labelText
        // Text bounds are measured on every draw. textHeight is only updated here, so drawLabel
        // and buildPath use the value from the most recent draw.
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        textWidth = textBounds.width()
        textHeight = textBounds.height()
        drawCircleBackground(canvas)
        drawLabel(canvas)
        drawMarker(canvas)
    }

    /**
     * The height is forced to the measured width, which makes the view square, so one center value
     * serves both axes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    /**
     * For a width of 600 with padding 30 and border 30, center and outerRadius are 300 and
     * innerRadius is 300 - 45 = 255.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        center = width / 2f
        outerRadius = center
        innerRadius = center - (padding + borderWidth / 2f)
    }

    /**
     * The label is centred horizontally, with its baseline placed chartHeight plus half the text
     * height below the inner edge of the border. With the default attributes and a textHeight of
     * 20, that is 30 + 30 + 160 + 10 = 230.
     */
    private fun drawLabel(canvas: Canvas) {
        canvas.drawText(
            labelText,
            center,
            padding + borderWidth + chartHeight + textHeight / 2f,
            textPaint
        )
    }

    /**
     * Attributes are read by their positions in the AltitudeView styleable array, so each index
     * must match the order of that array. Dimensions fall back to the given pixel values.
     */
    private fun readAttributes(context: Context, set: AttributeSet?) {
        context.obtainStyledAttributes(set, R.styleable.AltitudeView).run {
            circleColor = getColor(9, Color.parseColor("#80000000"))
            padding = getDimension(8, 30f)
            borderWidth = getDimension(7, 30f)
            borderColor = getColor(6, Color.parseColor("#63DEFE"))
            chartColor = getColor(0, Color.parseColor("#63DEFE"))
            chartStrokeWidth = getDimension(1, 6f)
            shadowColor = getColor(5, Color.parseColor("#8063DEFE"))
            // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so textSize is the
            // raw pixel dimension.
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                getDimension(12, 20f),
                context.resources.displayMetrics
            )
            textColor = getColor(10, Color.WHITE)
            chartHeight = getDimension(11, 160f)
            markerRadius = getDimension(4, 10f)
            markerColor = getColor(2, Color.parseColor("#FF5200"))
            markerStrokeWidth = getDimension(3, 4f)
            recycle()
        }
    }

    /**
     * Acts only while the set is running. The child animators and the set are all paused, so
     * updates stop at the current frame and resumeAnimations can continue from there.
     */
    fun pauseAnimations() {
        if (animatorSet?.isRunning == true) {
            animatorX?.apply {
                pause()
            }
            animatorY?.apply {
                pause()
            }
            animatorValue?.apply {
                pause()
            }
            animatorSet?.apply {
                pause()
            }
        }
    }

    /**
     * A repeat of the current positive index is ignored, but index 0 is always handled again. The
     * index is stored before animateToIndex checks it against the data size.
     */
    fun setSelectedIndex(index: Int) {
        if (index > 0 && index == this.index) {
            return
        }
        this.index = index
        animateToIndex()
    }

    /**
     * 设置数据
     */
    fun setData(trackList: List<Int>) {
        // resetChart runs first, so maxAltitude starts at 0. If every value is 0 or below,
        // maxAltitude stays 0, scaleY becomes 0 and all points are drawn at one height. Any
        // exception is printed, and the view keeps whatever state it had reached.
        try {
            resetChart()
            for (packTrack in trackList) {
                if (packTrack > maxAltitude) {
                    maxAltitude = packTrack
                }
                altitudeData.add(packTrack)
            }
            // Builds only the starting point; nothing is animated until setSelectedIndex is called
            // with a later index.
            showIndex(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the flag changes. The label keeps its current suffix until the next buildPath,
     * animation frame or reset rebuilds it.
     */
    fun setUnit(isMetric: Boolean) {
        this.isMetric = isMetric
    }

    /**
     * Zeroing the cached geometry makes the next buildPath recompute it from the current size and
     * data. The animators are cancelled before the paths and data are cleared.
     */
    private fun resetChart() {
        maxAltitude = 0
        stepX = 0f
        contentHeight = 0f
        baseHeight = 0f
        chartWidth = 0f
        index = 0
        labelText = if (isMetric) "0M" else "0FT"
        scaleY = 0f
        cancelAnimators()
        chartPath.reset()
        shadowPath.reset()
        altitudeData.clear()
        invalidate()
    }

    fun resumeAnimations() {
        if (animatorSet?.isPaused == true) {
            animatorX?.apply {
                resume()
            }
            animatorY?.apply {
                resume()
            }
            animatorValue?.apply {
                resume()
            }
            animatorSet?.apply {
                resume()
            }
        }
    }

    /**
     * Drops any running animation and rebuilds the path up to the given index without animating;
     * postInvalidate schedules the redraw.
     */
    private fun showIndex(index: Int) {
        this.index = index
        cancelAnimators()
        buildPath(index)
        postInvalidate()
    }

    /**
     * 基础高度
     */
    private var baseHeight = 0f

    /**
     * Rebuilds the chart and shadow paths from the first point up to the given index, and leaves
     * pointX, pointY and the label at that point. The guard tests this.index rather than the
     * parameter.
     */
    private fun buildPath(index: Int) {
        if (center == 0f || this.index == altitudeData.size) {
            return
        }
        // These values are cached and only recomputed after resetChart zeroes them, so a later size
        // change keeps the old scale. Before layout, center is 0 and the early return leaves them
        // unset until a later call.
        if (contentHeight == 0f) {
            contentHeight = padding + borderWidth + chartHeight + textHeight
        }
        if (baseHeight <= 0) {
            baseHeight = contentHeight
        }
        if (chartWidth <= 0) {
            chartWidth = 2 * center - 2 * (padding + borderWidth)
        }
        if (stepX <= 0) {
            // Points are spread evenly across the inner width. For example, center 300 with
            // padding and border of 30 each gives a chartWidth of 480, and 5 values give a stepX
            // of 120, so index 3 sits at x = 60 + 360 = 420. A single value gives a stepX of 0.
            stepX = if (altitudeData.size > 1) chartWidth / (altitudeData.size - 1) else 0f
        }
        if (scaleY <= 0) {
            // scaleY maps maxAltitude to baseHeight pixels, so each value's rise above the zero
            // line is proportional to value / maxAltitude.
            scaleY = if (maxAltitude > 0) baseHeight / maxAltitude else 0f
        }
        animatorSet?.cancel()
        animatorSet = null
        chartPath.reset()
        shadowPath.reset()
        // When the stored index is not 0, the loop walks the points in order and breaks at the
        // requested index, so the label ends on that point's value.
        if (this.index != 0) {
            for (i in altitudeData.indices) {
                labelText = if (isMetric) {
                    altitudeData[i].toString() + "M"
                } else {
                    altitudeData[i].toString() + "FT"
                }
                pointX = padding + borderWidth + i * stepX
                // With center 300, contentHeight 240 and chartHeight 160, a value of 0 lands at y
                // = 300 + 120 + 106.67 = 526.67 and maxAltitude at 286.67. Higher values give a
                // smaller y, which is nearer the top.
                pointY = center + contentHeight / 2f - scaleY * altitudeData[i] + chartHeight / 1.5f
                if (i == 0) {
                    chartPath.moveTo(pointX, pointY)
                    shadowPath.moveTo(pointX, height.toFloat())
                    shadowPath.lineTo(pointX, pointY)
                } else {
                    chartPath.lineTo(pointX, pointY)
                    shadowPath.lineTo(pointX, pointY)
                }
                if (i == index) {
                    break
                }
            }
            return
        }
        // With the stored index at 0, only the start of the paths is set, at the requested point;
        // the label is left as it was.
        pointX = padding + borderWidth
        pointY = center + contentHeight / 2f - scaleY * altitudeData[index] + chartHeight / 1.5f
        chartPath.moveTo(pointX, pointY)
        shadowPath.moveTo(pointX, height.toFloat())
        shadowPath.lineTo(pointX, pointY)
    }

    /**
     * Animates the marker, the line and the label from the previous point to the point at index.
     * Index 0 has no previous point, so it is drawn at once.
     */
    private fun animateToIndex() {
        if (altitudeData.isEmpty()) {
            return
        }
        // A request made while any animator is running cancels it, and the path is rebuilt up to
        // the point before this.index.
        if (index >= altitudeData.size) {
            return
        }
        if (animatorX?.isRunning == true || animatorY?.isRunning == true || animatorValue?.isRunning == true || animatorSet?.isRunning == true) {
            cancelAnimators()
        }

        // 以下情形尝试进行绘图
        // 1.第一次位置为0的动画
        // 2.后续的所有的动画

        if (index == 0) {
            buildPath(index)
        } else {
            // After this call, pointX, pointY and the label hold the previous point, and
            // drawMarker places the marker there until the first animation frame.
            buildPath(index - 1)
        }
        if (index == 0) {
            startX = padding + borderWidth + index * stepX
            startY =
                center + contentHeight / 2f - scaleY * altitudeData[index] + chartHeight / 1.5f
        } else {
            startX = padding + borderWidth + (index - 1) * stepX
            startY =
                center + contentHeight / 2f - scaleY * altitudeData[index - 1] + chartHeight / 1.5f
        }
        endX = padding + borderWidth + index * stepX
        endY = center + contentHeight / 2f - scaleY * altitudeData[index] + chartHeight / 1.5f
        // For index 0, the paths restart at the first point. The shadow uses pointX and pointY,
        // which buildPath has just set to that same point.
        if (index == 0) {
            chartPath.moveTo(startX, startY)
            shadowPath.moveTo(pointX, height.toFloat())
            shadowPath.lineTo(pointX, pointY)
            invalidate()
        } else {
            // The 400 ms duration and the linear interpolator set on the AnimatorSet apply to all
            // its children, so X, Y and the value move in step.
            animatorSet = AnimatorSet().apply {
                duration = 400
            }
            animatorSet?.interpolator = LinearInterpolator()
            animatorX = ValueAnimator.ofFloat(startX, endX).also { animator ->
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener { animation -> updateX(animation) }
            }
            animatorY = ValueAnimator.ofFloat(startY, endY).also { animator ->
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener { animation -> updateY(animation) }
            }
            val startValue = if (index == 0) altitudeData[index] else altitudeData[index - 1]
            animatorValue = ValueAnimator.ofInt(startValue, altitudeData[index]).also { animator ->
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener { animation -> updateAltitudeText(animation) }
            }
            // Playing the three animators together keeps the marker position and the label in
            // step; starting the set also starts each child.
            animatorSet?.playTogether(animatorX, animatorY, animatorValue)
            animatorSet?.start()
        }
    }

    companion object {
        private const val TAG = "AltitudeView"
    }
}
