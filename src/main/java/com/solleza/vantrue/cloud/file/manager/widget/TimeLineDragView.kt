/*
 * Draws a fixed vertical marker at the horizontal center of the view, with a text label above it,
 * to serve as a reading line over scrolling content. Each onDraw redraws the label and a rounded
 * bar filled with a gradient, and stores the bar's center X. That X goes once to a first-position
 * callback, on the first draw with a positive width. It also goes to the position listener
 * whenever an attached RecyclerView scrolls. On Android Q and later, the whole view is excluded
 * from system back gestures after each layout change.
 */
package com.solleza.vantrue.cloud.file.manager.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import com.solleza.vantrue.cloud.file.manager.R

class TimeLineDragView : View {

    companion object {
        private const val TAG = "DragLineView"
    }

    fun interface LinePositionChangedListener {
        fun onLinePositionChanged(positionX: Float)
    }

    private val mTextPaint: Paint by lazy { Paint() }

    private val mLinePaint: Paint by lazy { Paint() }

    private var mTextSize = 0f
    private var mTextColor = 0
    private var mTextMarginBottom = 0f
    private var mLineWidth = 0f
    private var mLineCornerRadius = 0f

    /**
     * Bar geometry from the last onDraw. mLineStartX is the bar's center, not its left edge.
     */
    private var mLineStartX = 0f
    private var mLineStartY = 0f
    private var mLineEndY = 0f

    private var mText: String = "00:00"

    private val mRectF: RectF by lazy { RectF() }

    /**
     * The center X from the first draw with a positive width. It stays 0 until such a draw
     * happens.
     */
    val firstStartX: Float
        get() = mFirstStartX



    private var mFirstStartX = 0f


    private var mTextWidth = 0

    private var mStartX = 0f

    private var mLastX = 0f


    /**
     * Gradient stops for the bar, read from an integer-array resource or taken from a two-color
     * default.
     */
    private var mLineColors: IntArray? = null

    /**
     * Built once on the first draw and then reused, so the gradient keeps the bar's first vertical
     * extent even if the height changes later.
     */
    private var mShader: LinearGradient? = null

    private var mDragRange = 0

    /**
     * A reused list handed to systemGestureExclusionRects. It only ever holds mExclusionRect.
     */
    private val gestureExclusionRects = mutableListOf<Rect>()
    private val mExclusionRect = Rect()
    val startLineX get() = mLineStartX

    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(context, attrs)
    }


    @SuppressLint("CustomViewStyleable")
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.TimeLineDragView).use {
            // getDimension already returns pixels and COMPLEX_UNIT_PX leaves the value unchanged,
            // so the 20f default means 20 px.
            mTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                it.getDimension(R.styleable.TimeLineDragView_textSize, 20f),
                context.resources.displayMetrics
            )

            mTextColor = it.getColor(R.styleable.TimeLineDragView_textColor, Color.RED)
            mTextMarginBottom = it.getDimension(R.styleable.TimeLineDragView_textMarginBottom, 25f)

            // A value of 0 means the attribute is absent or is not a resource reference, so the
            // default colors are used.
            val lineColorId = it.getResourceId(R.styleable.TimeLineDragView_lineColors, 0)
            mLineColors = if (lineColorId != 0) {
                resources.getIntArray(lineColorId)
            } else {
                intArrayOf(Color.parseColor("#000000"), Color.parseColor("#FF5200"))
            }
            mLineWidth = it.getDimension(R.styleable.TimeLineDragView_lineWidth, 5f)
            mLineCornerRadius = it.getDimension(R.styleable.TimeLineDragView_lineCornerRadius, 10f)
        }

        //设置画笔的参数
        mTextPaint.textSize = mTextSize
        mTextPaint.color = mTextColor
        mTextPaint.textAlign = Paint.Align.CENTER
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun updateGestureExclusion() {
        // Cleared before adding so that repeated layouts don't stack up the same rect.
        gestureExclusionRects.clear()
        gestureExclusionRects.add(mExclusionRect)
        systemGestureExclusionRects = gestureExclusionRects
    }


    //绘制操作
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mTextWidth = mTextPaint.measureText(mText).toInt()
        //可拖动范围切换
        if (mDragRange == 0) {
            mDragRange = mTextWidth
        }

        // 居中修正
        val centerX = width / 2f

        //画文字
        val textSize = mTextPaint.textSize
        // The text align is CENTER, so x is the label's center. y is the baseline, set to textSize
        // so the glyphs sit at the top edge.
        canvas.drawText(mText, centerX, textSize, mTextPaint)

        mLineStartX = centerX

        // When the first draw has zero width, centerX is 0 and this stays unset. The callback then
        // fires on the first later draw with a positive width, and only then.
        if (mFirstStartX <= 0f) {
            mFirstStartX = centerX
            mLineFirstXCallback?.invoke(mFirstStartX.toInt())
        }

        // mLineWidth is a half-width. For example, width 200, lineWidth 5, textSize 20 and margin
        // 25 give a bar from 95 to 105 across and from 45 to the view's height down.
        mLineStartY = textSize + mTextMarginBottom
        mLineEndY = height.toFloat()

        //矩形
        mRectF.set(
            mLineStartX - mLineWidth,
            mLineStartY,
            mLineStartX + mLineWidth,
            mLineEndY
        )
        if (mShader == null && mLineColors != null) {
            mShader = LinearGradient(
                mLineStartX,
                mLineStartY,
                mLineStartX,
                mLineEndY,
                mLineColors!!,
                null,
                Shader.TileMode.CLAMP
            )
            mLinePaint.shader = mShader
        }
        canvas.drawRoundRect(mRectF, mLineCornerRadius, mLineCornerRadius, mLinePaint)
        if (isDragging) {
            linePositionChangedListener?.onLinePositionChanged(mLineStartX)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The rect is in local coordinates, covers the whole view, and is recomputed only when
            // the bounds change.
            mExclusionRect.set(0, 0, right - left, bottom - top)
            updateGestureExclusion()
        }
    }

    /**
     * Restores the default label and clears the drag flag, then redraws. The first X and the
     * callbacks are kept.
     */
    fun resetData() {
        mText = "00:00"
        mStartX = 0f
        isDragging = false
        invalidate()
    }

    private var mLineFirstXCallback: ((Int) -> Unit)? = null

    fun setLineFirstXCallback(callback: (Int) -> Unit) {
        mLineFirstXCallback = callback
    }


    private var linePositionChangedListener: LinePositionChangedListener? = null

    fun setLinePositionChangedListener(listener: LinePositionChangedListener) {
        linePositionChangedListener = listener
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Reports the unchanged center X. Listeners learn that content moved under the
                // line and read the line's position from it.
                linePositionChangedListener?.onLinePositionChanged(mLineStartX)
            }
        })
    }

    private var isDragging = false

    fun setText(txt: String) {
        mText = txt
        invalidate()
    }

}
