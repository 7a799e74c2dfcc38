/*
 * Abstract live-video view that inflates the video layout and turns player and gesture callbacks
 * into UI. It records a play state, asks the GL surface to render, shows or hides the loading and
 * error views, and changes window brightness with a briefly shown indicator. Subclasses supply
 * startPlay and stopPlay. A lazily created InternalHandler handles message codes 5 (timeout,
 * forwarded to livePlayCallback) and 6 (playback error). Each changed layout marks the whole view
 * as a system gesture exclusion area.
 */
package com.solleza.vantrue.wifi.live.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.solleza.vantrue.wifi.live.listener.OnLivePlayCallback
import com.solleza.vantrue.wifi.live.player.UcamPlayer
import com.solleza.vantrue.R
import com.solleza.vantrue.R as CommonR
import java.lang.ref.WeakReference

abstract class BaseVideoControl : BaseVideoView {

    /**
     * Reused on every layout, so updateGestureExclusion allocates nothing; the list only ever
     * holds this one rect.
     */
    private val mExclusionRect = Rect()

    private val mExclusionRectList = ArrayList<Rect>()

    /**
     * Hides the brightness box 200 ms after a brightness gesture ends (posted by
     * dismissBrightnessDialog), and does nothing if the box is already hidden.
     */
    private val mBrightnessRunnable = Runnable {
        mBrightnessParentView?.let {
            if (it.visibility == View.VISIBLE) {
                it.visibility = View.GONE
            }
        }
    }

    var livePlayCallback: OnLivePlayCallback? = null

    /**
     * Returned by getSurfaceWidth/getSurfaceHeight; this class never writes them, so they read 0
     * until they are assigned elsewhere.
     */
    var mVideoWidth = 0
    var mVideoHeight = 0

    // 0 = idle, 1 = preparing, 3 = playing
    var mPlayState = 0

    /**
     * Created lazily by getMyHandler and cleared by resetListener, so the next getMyHandler call
     * builds a new handler bound to the calling thread's looper.
     */
    private var sHandler: InternalHandler? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)


    abstract fun startPlay()

    abstract fun stopPlay()

    override fun getLayoutRes(): Int = R.layout.live_video_layout

    /**
     * Clicks on the surface container go to this view's onClick, the same path that onVideoClick
     * triggers through performClick.
     */
    override fun initView(context: Context) {
        View.inflate(context, getLayoutRes(), this)
        textureViewContainer = findViewById<ViewGroup>(R.id.surface_container)
        mLoadingView = findViewById<ProgressBar>(R.id.video_progress)
        btnPlayError = findViewById<AppCompatImageView>(R.id.btn_play_error)
        mBrightnessParentView = findViewById<LinearLayout>(R.id.app_video_brightness_box)
        mProgressBarBrightness = findViewById<ProgressBar>(R.id.brightness_progressBar)
        textureViewContainer?.apply {
            setOnClickListener(this@BaseVideoControl)
        }
    }

    override fun onClick(v: View?) {

    }

    override fun onBrightnessChangeFinish() {
        dismissBrightnessDialog()
    }

    override fun onVideoClick() {
        textureViewContainer?.performClick()
    }


    override fun onPreparing() {
        mPlayState = 1
    }

    override fun onPlaying() {
        mPlayState = 3
    }

    override fun onPlayComplete() {
        mPlayState = 0
    }

    /**
     * Only the sign of brightness matters, because each call moves the level by exactly one
     * BRIGHTNESS_STEP.
     */
    override fun onChangeBrightness(brightness: Float) {
        onBrightnessSlide(brightness)
    }

    override fun onRequestRender() {
        mLiveGLSurfaceView?.requestRender()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // The rect uses this view's own coordinates, so only width and height count; for
            // example, left=100 and right=1180 give a rect 1080 wide starting at 0.
            mExclusionRect.set(0, 0, right - left, bottom - top)
            updateGestureExclusion()
        }
    }

    fun isPlaying() = mPlayState == 3

    /**
     * Clears any error button before showing the spinner; the spinner only switches from INVISIBLE
     * to VISIBLE, so a GONE spinner stays GONE.
     */
    fun showLoading() {
        if (btnPlayError?.visibility == View.VISIBLE) {
            btnPlayError?.visibility = View.INVISIBLE
        }

        if (mLoadingView?.visibility == View.INVISIBLE) {
            mLoadingView?.visibility = View.VISIBLE
        }
    }

    fun hideLoading() {
        if (mLoadingView?.visibility == View.VISIBLE) {
            mLoadingView?.visibility = View.INVISIBLE
        }
    }

    fun getRenderTypeIsVR() = mRenderType == UcamPlayer.VIDEO_RENDER_3D_VR

    fun getSurfaceWidth() = mVideoWidth

    fun getSurfaceHeight() = mVideoHeight

    /**
     * The lock is class-wide, so all instances share one monitor even though each has its own
     * sHandler. Construction calls Looper.myLooper()!!, which throws on a thread without a looper.
     */
    fun getMyHandler(): Handler {
        synchronized(BaseVideoControl::class.java) {
            if (sHandler == null) {
                sHandler = InternalHandler(this)
            }
            return sHandler!!
        }
    }


    /**
     * Messages already queued on the dropped handler are still delivered to this view through its
     * weak reference.
     */
    open fun resetListener() {
        livePlayCallback = null
        sHandler = null
        mRenderType = UcamPlayer.VIDEO_GL_RENDER
    }

    /**
     * The view's context must be an Activity, or the cast throws. A non-positive screenBrightness
     * (such as -1, meaning the system setting is in use) counts as 0.5, so a positive percent
     * gives 0.5 + 0.01 = 0.51. The result is clamped to 0.01..1 so the screen never goes fully
     * dark.
     */
    private fun onBrightnessSlide(percent: Float) {
        val window = (context as Activity).window
        val windowLayoutParams = window.attributes
        val currBrightness: Float = when {
            windowLayoutParams.screenBrightness <= 0f -> 0.5f
            else -> windowLayoutParams.screenBrightness
        }
        val targetBrightness: Float
        if (percent < 0) {
            targetBrightness = currBrightness - BRIGHTNESS_STEP
        } else {
            targetBrightness = currBrightness + BRIGHTNESS_STEP
        }
        windowLayoutParams.screenBrightness = targetBrightness.coerceIn(0.01f, 1f)
        // Assigning attributes back to the window is what applies the new brightness; changing the
        // params object alone does not.
        window.attributes = windowLayoutParams
        showBrightnessDialog(windowLayoutParams.screenBrightness)
    }

    private fun onVideoTimeoutListener() {
        livePlayCallback?.onTimeout()
    }


    private fun showBrightnessDialog(brightness: Float) {
        if (mBrightnessParentView?.visibility == View.GONE) {
            mBrightnessParentView?.visibility = View.VISIBLE
        }
        // Brightness 0.01..1 maps to progress 1..100, so for example 0.51 shows as 51.
        mProgressBarBrightness?.progress = (brightness * 100).toInt()
    }

    private fun dismissBrightnessDialog() {
        // Removing the pending hide first restarts the 200 ms countdown, so repeated finishes keep
        // the box visible until 200 ms after the last one.
        mBrightnessParentView?.removeCallbacks(mBrightnessRunnable)
        mBrightnessParentView?.postDelayed(mBrightnessRunnable, 200)
    }


    private fun updateGestureExclusion() {
        // systemGestureExclusionRects exists only from Android 10 (API 29); older versions skip
        // exclusion.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }
        mExclusionRectList.clear()
        mExclusionRectList.add(mExclusionRect)
        systemGestureExclusionRects = mExclusionRectList
    }

    companion object {

        private const val BRIGHTNESS_STEP: Float = 0.01f

        /**
         * The view is held only weakly, so queued messages don't keep it alive, and the handler
         * binds to the looper of the thread that constructs it.
         */
        class InternalHandler(liveVideoView: BaseVideoControl) : Handler(Looper.myLooper()!!) {

            private val mWeakReference = WeakReference<BaseVideoControl>(liveVideoView)

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)

                val liveVideoView = mWeakReference.get() ?: return

                when (msg.what) {
                    // timeout
                    5 -> {
                        liveVideoView.onVideoTimeoutListener()
                    }
                    // playback error
                    6 -> {
                        // Stops playback first, then replaces the spinner with the clickable error
                        // button.
                        liveVideoView.stopPlay()
                        liveVideoView.hideLoading()
                        liveVideoView.btnPlayError?.setImageResource(CommonR.drawable.video_click_error_selector)
                        liveVideoView.btnPlayError?.visibility = View.VISIBLE
                    }
                }

            }

        }

    }

}
