/*
 * Draws a duration label centered over a vertical center bar filled with a gradient. Every
 * onLayout recomputes the center X from the width, and onDraw places both the label and the bar on
 * that X. setText replaces the label and requests a redraw. lineLocation gives callers the bar's
 * left edge so they can align content with it.
 */
package com.solleza.vantrue.cloud.file.manager.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.solleza.vantrue.cloud.file.manager.R

class VideoDurationView : View {

    companion object {
        private const val TAG = "VideoDurationView"
    }

    private val mVideoDurationPaint: Paint by lazy { Paint() }

    private var mDurationTextSize = 0f
    private var mDurationTextColor = 0
    private var mTextMarginBottom = 0f


    /**
     * The label shown until setText is called.
     */
    private var mDurationStr = "00:00:00"


    private val mCenterLinePaint: Paint by lazy { Paint() }
    private var mCenterLineWidth = 0f
    private var mCenterLineCornerRadius = 0f
    private var mCenterLineMarginBottom = 0f
    private val mCenterRectF: RectF by lazy { RectF() }

    //中心线的 X值
    private var mCenterX = 0f
    /**
     * The bar spans mCenterX ± mCenterLineWidth, so this is its left edge. For example, width 300
     * and lineWidth 5 give 150 - 5 = 145.
     */
    val lineLocation: Float
        get() = mCenterX - mCenterLineWidth
    private var mLineColors: IntArray? = null

    private var mShader: LinearGradient? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoDurationView)

        // getDimension already returns pixels and COMPLEX_UNIT_PX leaves the value unchanged, so
        // the 20f default means 20 px.
        mDurationTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            typedArray.getDimension(R.styleable.VideoDurationView_textSize, 20f),
            context.resources.displayMetrics
        )

        mDurationTextColor = typedArray.getColor(R.styleable.VideoDurationView_textColor, Color.BLACK)
        mTextMarginBottom = typedArray.getDimension(R.styleable.VideoDurationView_textMarginBottom, 25f)

        // A value of 0 means no color-array resource was given, so the two-color default is used.
        val lineColorId = typedArray.getResourceId(R.styleable.VideoDurationView_lineColors, 0)
        mLineColors = if (lineColorId != 0) {
            resources.getIntArray(lineColorId)
        } else {
            intArrayOf(Color.parseColor("#000000"), Color.parseColor("#FF5200"))
        }

        mCenterLineWidth = typedArray.getDimension(R.styleable.VideoDurationView_lineWidth, 5f)
        mCenterLineCornerRadius = typedArray.getDimension(R.styleable.VideoDurationView_lineCornerRadius, 10f)
        // The gap left between the bar's bottom and the view's bottom. The default is 0.
        mCenterLineMarginBottom = typedArray.getDimension(R.styleable.VideoDurationView_lineMarginBottom, 0f)

        // Recycled only after every value has been copied into fields.
        typedArray.recycle()

        mVideoDurationPaint.textSize = mDurationTextSize
        mVideoDurationPaint.color = mDurationTextColor
        mVideoDurationPaint.textAlign = Paint.Align.CENTER

    }


    //绘制操作
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // The label's baseline sits at textSize. The bar runs from textSize + mTextMarginBottom
        // down to height - mCenterLineMarginBottom. For example, textSize 20, margin 25, height
        // 200 and bottom margin 10 give a bar from 45 to 190.
        super.onDraw(canvas)

        //画视频时长
        canvas.drawText(mDurationStr, mCenterX,  mVideoDurationPaint.textSize, mVideoDurationPaint)
        //画中心线
        mCenterRectF.set(
            mCenterX - (mCenterLineWidth),
            mVideoDurationPaint.textSize + mTextMarginBottom,
            mCenterX + (mCenterLineWidth),
            this.height.toFloat() - mCenterLineMarginBottom

        )

        // Created once. The gradient runs from half the height to the bottom, so with CLAMP any
        // part of the bar above the midpoint takes the first color. Later height changes keep this
        // first gradient.
        if (mShader == null && mLineColors != null) {
            mShader = LinearGradient(
                0f, this.height / 2f, 0f, this.height.toFloat(),
                mLineColors!!, null, Shader.TileMode.CLAMP)
            mCenterLinePaint.shader = mShader
        }

        canvas.drawRoundRect(mCenterRectF, mCenterLineCornerRadius, mCenterLineCornerRadius, mCenterLinePaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs on every layout pass, not only when changed is true, so the center follows width
        // changes before the next draw.
        mCenterX = this.width / 2f
    }




    fun setText(duration: String) {
        mDurationStr = duration

        // Only a redraw is requested. The view doesn't override onMeasure, so the text has no
        // effect on its size.
        invalidate()
    }



}
