/*
 * Shows video on an OpenGL ES surface and turns touch input into brightness, tap, and panorama
 * rotation and zoom callbacks. onTouchEvent passes every event to a ScaleGestureDetector, and
 * passes single-finger events to a GestureDetector only outside a pinch. Scrolls go to the
 * brightness listener in render type 0 and to handleDrag in render type 1, while flings in type 1
 * start a decaying animation that keeps calling handleDrag. Rotation (mDeltaX, mDeltaY) and mScale
 * accumulate across gestures, and each change reports all three through onVideoGesture.
 */
package com.solleza.vantrue.wifi.live.view

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.animation.DecelerateInterpolator

import com.solleza.vantrue.wifi.live.listener.OnBrightnessControlListener
import com.solleza.vantrue.wifi.live.listener.OnVRControlListener
import com.solleza.vantrue.wifi.live.listener.OnVideoClickListener
import com.shuyu.gsyvideoplayer.utils.CommonUtil

import kotlin.math.abs

/**
 * @Description LiveGLSurfaceView
 */
class LiveGLSurfaceView constructor(
    context: Context, attrs: AttributeSet?
) : GLSurfaceView(context, attrs), ScaleGestureDetector.OnScaleGestureListener {
    companion object {
        private const val TAG = "LiveGLSurfaceView"

        /**
         * 阻尼系数
         */
        private const val DAMPING = 0.2F

        /**
         * 缩放步长系数
         */
        private const val SCALE_STEP = 1.5F

        /**
         * While the mode is MODE_PINCH, scrolls and flings do not rotate the view, and events are
         * kept from the gesture detector until the mode returns to MODE_INIT.
         */
        private const val MODE_INIT = 0
        private const val MODE_PINCH = 1
    }

    /**
     * 屏幕像素密度因子
     */
    private val sDensity = Resources.getSystem().displayMetrics.density

    /**
     * 手势点击监听
     */
    private var mVideoClickListener: OnVideoClickListener? = null

    /**
     * 手势监听
     */
    private var mVRControlListener: OnVRControlListener? = null

    /**
     * 亮度手势调整
     */
    private var mBrightnessControlListener: OnBrightnessControlListener? = null

    /**
     * Only the one-argument constructor creates the two detectors. With the two-argument
     * constructor they stay null, and touches are consumed without effect.
     */
    private var mGestureDetector: GestureDetector? = null

    private var mScaleGestureDetector: ScaleGestureDetector? = null


    private var mRatioWidth = 0

    private var mRatioHeight = 0

    // 当前缩放比例
    private var mScale = 1.0f

    private var mCurrentMode = MODE_INIT

    /**
     * 视频的渲染类型
     */
    private var mRenderType = 0

    /**
     * 当前屏幕高度
     */
    private var mCurrentHeight = 0

    /**
     * X轴旋转角度
     */
    private var mDeltaX = 0

    /**
     * Y轴旋转角度
     */
    private var mDeltaY = 0

    /**
     * 拖动未取整的余量
     */
    private var mDragRemainX = 0f
    private var mDragRemainY = 0f

    /**
     * gesture 动画
     */
    private var mValueAnimator: ValueAnimator? = null

    /**
     * 记录手势放大结束的时间
     */
    private var mScaleEndTime: Long = 0L

    /**
     * Property initializers, including mGestureListener, run in the primary constructor before
     * this body, so the listener already exists here. The GL ES version is set before
     * BaseVideoView calls setRenderer, which is the order GLSurfaceView requires.
     */
    constructor(context: Context) : this(context, null) {
        setEGLContextClientVersion(3)
        mGestureDetector = GestureDetector(context, mGestureListener)
        mScaleGestureDetector = ScaleGestureDetector(context, this)
    }


    private val mGestureListener = object : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        // Only panorama mode outside a pinch turns a fling into a glide. Other render types ignore
        // flings.
        override fun onFling(
            e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
        ): Boolean {
            // 渲染类型 1：全景
            if (mRenderType == 1) {
                if (mCurrentMode != MODE_PINCH) {
                    animStart(velocityX, velocityY)
                }
            }
            return super.onFling(e1, e2, velocityX, velocityY)
        }


        // The distances are the previous position minus the new one, so an upward finger move
        // gives a positive distanceY. In type 0 only mostly vertical scrolls count; horizontal
        // ones match neither branch and do nothing.
        override fun onScroll(
            e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
        ): Boolean {
            // 渲染类型 0：普通，竖向滑动调整亮度；1：全景，拖动旋转
            if (mRenderType == 0 && abs(distanceY) > abs(distanceX)) {
                mBrightnessControlListener?.onChangeBrightness(distanceY)
            } else if (mRenderType == 1) {
                if (mCurrentMode != MODE_PINCH) {
                    handleDrag(distanceX, distanceY)
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            mVideoClickListener?.onVideoClick()
            return super.onSingleTapConfirmed(e)
        }
    }

    /**
     * 恢复为初始手势模式
     */
    private val mDelayInit = Runnable { mCurrentMode = MODE_INIT }

    private fun getActivityContext(): Context? {
        return CommonUtil.getActivityContext(context)
    }

    /**
     * Turns a fling into a 400 ms glide: both velocities fall to zero with deceleration, and each
     * frame passes the distance covered since the previous frame to handleDrag. Any running glide
     * is cancelled first, so only one feeds the rotation at a time.
     */
    private fun animStart(vX: Float, vY: Float) {
        animCancel()
        mValueAnimator =
            ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("vx", vX, 0f),
                PropertyValuesHolder.ofFloat("vy", vY, 0f)
            ).setDuration(400)
        mValueAnimator?.interpolator = DecelerateInterpolator()
        mValueAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            // This starts at zero for each new animator, so the first frame's step covers all the
            // time since the start.
            private var lastTime: Long = 0
            override fun onAnimationUpdate(animation: ValueAnimator) {
                var curTime = animation.currentPlayTime
                val dt = curTime - lastTime
                val curVx = animation.getAnimatedValue("vx") as Float
                val curVy = animation.getAnimatedValue("vy") as Float
                // A velocity in px/s times the elapsed ms over 1000 gives pixels, and the minus
                // sign matches onScroll's previous-minus-new convention. Example: 3000 px/s over
                // 16 ms gives -48; at density 3, handleDrag adds 3.2, so mDeltaX grows by 3 and
                // 0.2 carries over.
                val dx = curVx * dt / -1000f * 1f
                val dy =
                    curVy * dt / -1000f * 1f
                lastTime = curTime
                handleDrag(dx, dy)
            }
        })
        mValueAnimator?.start()
    }


    private fun animCancel() {
        mValueAnimator?.cancel()
    }


    public override fun onSizeChanged(w: Int, h: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(w, h, oldWidth, oldHeight)
        // Holds h while the screen is portrait and w while it is landscape.
        mCurrentHeight =
            if (!CommonUtil.getCurrentScreenLand(
                    getActivityContext() as Activity?
                )
            ) h else w
    }

    /**
     * 系统调用
     */
    public override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Reports the unchanged rotation and scale to the VR listener again, 200 ms after the
        // change.
        postDelayed({
            mVRControlListener?.onVideoGesture(
                mDeltaX, mDeltaY, mScale
            )
        }, 200)
    }


    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (0 == mRatioWidth || 0 == mRatioHeight) {
            setMeasuredDimension(width, height)
        } else {
            // Fits the ratio inside the offered size using integer math. Example: 1080x1920 at
            // 16:9 gives newWidth 3413, which is too wide, so the result is 1080x607. At
            // 1920x1080, newWidth is 1920, which fits, so the size stays 1920x1080.
            val newWidth = height * mRatioWidth / mRatioHeight
            if (width < newWidth) {
                setMeasuredDimension(width, width * mRatioHeight / mRatioWidth)
            } else {
                setMeasuredDimension(newWidth, height)
            }
        }
    }


    override fun onScale(detector: ScaleGestureDetector): Boolean {
        updateScale(detector.scaleFactor)
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        mCurrentMode = MODE_PINCH
        return true
    }


    /**
     * 缩放与VR交互容易不完美，延时处理
     */
    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // Only a timestamp is kept here. onTouchEvent compares it on finger lift to decide whether
        // to reset the mode at once or later.
        mScaleEndTime = System.currentTimeMillis()
    }


    /**
     * 设置宽高比
     * @param mRatioWidth Int
     * @param mRatioHeight Int
     */
    fun setAspectRatio(
        mRatioWidth: Int,
        mRatioHeight: Int,
    ) {
        // Zero is allowed; a zero in either value makes onMeasure use the offered size unchanged.
        require(mRatioWidth >= 0 && mRatioHeight >= 0) { "Size cannot be negative." }
        this.mRatioWidth = mRatioWidth
        this.mRatioHeight = mRatioHeight
        requestLayout()
    }

    /**
     * 手势点击监听
     * @param onVideoClickListener OnVideoClickListener
     */
    fun setVideoClickListener(onVideoClickListener: OnVideoClickListener) {
        this.mVideoClickListener = onVideoClickListener
    }

    /**
     * 手势监听
     * @param onVRControlListener OnVRControlListener?
     */
    fun setVRControlListener(onVRControlListener: OnVRControlListener?) {
        this.mVRControlListener = onVRControlListener
    }

    /**
     * 亮度手势调整
     * @param onBrightnessControlListener OnBrightnessControlListener
     */
    fun setBrightnessControlListener(onBrightnessControlListener: OnBrightnessControlListener) {
        mBrightnessControlListener = onBrightnessControlListener
    }

    /**
     * 设置视频的渲染类型
     * @param renderType Int
     */
    fun setRenderType(renderType: Int) {
        this.mRenderType = renderType
    }

    /**
     * 移动
     */
    private fun handleDrag(distanceX: Float, distanceY: Float) {
        // Pixels become dp, then are damped. Example: 30 px at density 3 is 10 dp, times 0.2 is 2,
        // so mDeltaX drops by 2. The whole part is applied and the fraction is carried to the
        // next event.
        mDragRemainX -= distanceX / sDensity * DAMPING
        mDragRemainY -= distanceY / sDensity * DAMPING
        mDeltaX += mDragRemainX.toInt()
        mDeltaY += mDragRemainY.toInt()
        // toInt truncates toward zero, so the carried fraction keeps its sign: a remainder of -2.7
        // applies -2 and carries -0.7.
        mDragRemainX -= mDragRemainX.toInt()
        mDragRemainY -= mDragRemainY.toInt()
        val rotationX = mDeltaX
        val rotationY = mDeltaY
        mVRControlListener?.onVideoGesture(
            rotationX, rotationY, mScale
        )
    }

    /**
     * 缩放
     */
    private fun updateScale(detectorScale: Float) {
        // The pinch factor's change is amplified by 1.5 and added rather than multiplied, then
        // held within 1 to 15. Example: factor 1.1 at scale 2 gives 2.15; factor 0.5 at scale 1.2
        // gives 0.45, which is raised to 1.
        mScale = (mScale + SCALE_STEP * (detectorScale - 1)).coerceIn(1f, 15f)
        val scale = mScale
        mVRControlListener?.onVideoGesture(
            mDeltaX, mDeltaY, scale
        )
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The scale detector sees every event, so it can begin and end pinches whatever the filter
        // below lets through.
        mScaleGestureDetector?.onTouchEvent(event)

        val maskedAction = event.action and MotionEvent.ACTION_MASK
        when (maskedAction) {
            // A new touch cancels any pending delayed reset, so the pinch mode holds until this
            // touch ends.
            MotionEvent.ACTION_DOWN -> removeCallbacks(mDelayInit)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val currentTimeMillis = System.currentTimeMillis()
                // If the last pinch ended 200 ms or more ago, the mode resets at once; this is
                // always the case on the first lift, since mScaleEndTime starts at 0. Otherwise
                // the reset runs 300 ms later, unless another touch begins first.
                if (currentTimeMillis - mScaleEndTime >= 200) {
                    mCurrentMode = MODE_INIT
                } else {
                    removeCallbacks(mDelayInit)
                    postDelayed(mDelayInit, 300)
                }
                // In type 0 every lift or cancel ends a brightness adjustment, even when no scroll
                // took place.
                if (mRenderType == 0) {
                    mBrightnessControlListener?.onBrightnessChangeFinish()
                }
            }
        }
        // Single-finger events reach the gesture detector only when no pinch is running or waiting
        // to reset; multi-finger events go only to the scale detector.
        if (mScaleGestureDetector?.isInProgress == false && event.pointerCount == 1 && mCurrentMode == MODE_INIT) {
            mGestureDetector?.onTouchEvent(event)
        }
        // Every event is consumed, so the view keeps receiving the rest of each gesture after
        // ACTION_DOWN.
        return true
    }
}
