/*
 * Abstract base for a live video view: a FrameLayout that also acts as the GL renderer and
 * receives click, brightness and VR gesture callbacks from the LiveGLSurfaceView it hosts.
 * Subclasses supply the layout and bind child views in initView, which runs from the base init
 * block. addVideoView builds a fresh surface view for a render type, makes this object its
 * renderer and places it in textureViewContainer. The VR gesture callback is attached separately
 * through addVRControlListener.
 */
package com.solleza.vantrue.wifi.live.view

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView

import com.solleza.vantrue.wifi.live.listener.OnBrightnessControlListener
import com.solleza.vantrue.wifi.live.listener.OnLivePlayListener
import com.solleza.vantrue.wifi.live.listener.OnVRControlListener
import com.solleza.vantrue.wifi.live.listener.OnVideoClickListener

abstract class BaseVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), OnLivePlayListener,
    OnVideoClickListener, OnBrightnessControlListener, OnVRControlListener,
    View.OnClickListener, GLSurfaceView.Renderer {

    /**
     * The play states, the retry code and the timeout code share one integer range, 0 to 6, with
     * no duplicates.
     */
    companion object {

        /**
         * 播放状态
         */
        const val STATE_NONE = 0
        const val STATE_PREPARING = 1
        const val STATE_PREPARED = 2
        const val STATE_PLAYING = 3
        const val STATE_ERROR = 4
        /**
         * 直播重试
         */
        const val RETRY = 5
        const val TIME_OUT = 6
    }

    abstract fun getLayoutRes(): Int

    abstract fun initView(context: Context)

    var textureViewContainer: ViewGroup? = null

    var btnPlayError: AppCompatImageView? = null

    var mLoadingView: ProgressBar? = null

    var mProgressBarBrightness: ProgressBar? = null

    var mLiveGLSurfaceView: LiveGLSurfaceView? = null

    var mBrightnessParentView: LinearLayout? = null

    var mRenderType = 0

    init {
        // This runs during base construction, before the subclass's own property initializers, so
        // values that the subclass sets in its declarations are still unset when initView reads
        // them.
        initView(context)
    }


    /**
     * 设置渲染类型
     */
    fun addVideoView(renderType: Int) {
        // The old surface is removed first, so the container holds at most one. Listeners
        // registered on the old surface go with it, so a VR listener has to be added again after
        // each call.
        textureViewContainer?.removeView(mLiveGLSurfaceView)
        mLiveGLSurfaceView = null
        this.mRenderType = renderType
        mLiveGLSurfaceView =
            LiveGLSurfaceView(context).apply {
                // setRenderer must come before the renderMode assignment, because GLSurfaceView
                // has no render thread until a renderer is set.
                setRenderer(this@BaseVideoView) // 设置用于渲染 OpenGL 场景的自定义渲染器
                renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY // 仅当数据发生变化时才需要渲染图形。
                setRenderType(mRenderType)
            }
        addVideoClickListener()
        addBrightnessControlListener()
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER
        // When textureViewContainer is null, the new view is created and wired but never shown.
        textureViewContainer?.addView(mLiveGLSurfaceView, params)
    }


    /**
     * 关闭全景模式的gesture
     */
    fun removeVRControlListener() {
        mLiveGLSurfaceView?.setVRControlListener(null)
    }


    /**
     * 点击
     */
    fun addVideoClickListener() {
        mLiveGLSurfaceView?.setVideoClickListener(this)
    }

    /**
     * 全景gesture
     */
    fun addVRControlListener() {
        mLiveGLSurfaceView?.setVRControlListener(this)
    }

    /**
     * 亮度调整回调
     */
    fun addBrightnessControlListener() {
        mLiveGLSurfaceView?.setBrightnessControlListener(this)
    }

}
