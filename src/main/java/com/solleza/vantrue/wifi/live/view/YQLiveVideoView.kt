/*
 * Embeds a live-stream player in a video view, creating a fresh player from the stored data source
 * and options on each start, and releasing it with its surface view on stop. Rendering, surface
 * and gesture callbacks are forwarded to the current player along with mRenderType, so switching
 * VR mode changes how later frames are drawn. Errors and timeouts share a failure counter. Each
 * failure schedules a handler message, and the message chosen depends on how many failures have
 * occurred in a row.
 */
package com.solleza.vantrue.wifi.live.view

import android.content.Context
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import com.solleza.vantrue.wifi.live.player.AbstractUcamMediaPlayer
import com.solleza.vantrue.wifi.live.player.UcamPlayer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class YQLiveVideoView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    BaseVideoControl(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val TAG = "YQLiveVideoControl"
        /**
         * With no onPlaying in between, failures one to four each post message 5 after 2000 ms.
         * The fifth posts message 6 after 200 ms and resets the counter to 0.
         */
        private const val MAX_RETRY = 5
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    /**
     * Counts consecutive errors and timeouts. It is cleared by onPlaying, resetListener, and on
     * reaching MAX_RETRY.
     */
    private var mTimeoutCount = 0
    private var mUcamPlayer: AbstractUcamMediaPlayer? = null
    var dataSource: String? = null

    /**
     * Entries are applied only when a player is created, each with option category 1, so setOption
     * must be called before startPlay to take effect.
     */
    private val mUcamPlayerOption = mutableMapOf<String, String>()

    private fun createPlayer(): UcamPlayer {
        val player = UcamPlayer(context)
        // A null dataSource throws here, after startPlay has already stopped the previous player.
        player.setDataSource(dataSource
            ?: throw NullPointerException("url must be not null,use setDatasource(url)."))
        mUcamPlayerOption.forEach {
            player.setOption(1, it.key, it.value)
        }
        player.onLivePlayListener = this
        return player
    }

    override fun resetListener() {
        super.resetListener()
        mTimeoutCount = 0
        mUcamPlayer = null
        // Clearing dataSource means it must be set again before the next startPlay.
        dataSource = null
    }

    fun setOption(option: Map<String, String>) {
        mUcamPlayerOption.clear()
        mUcamPlayerOption.putAll(option)
    }

    override fun startPlay() {
        // Stopping first releases the old player before mUcamPlayer is overwritten.
        stopPlay()
        mUcamPlayer = createPlayer()
        mUcamPlayer?.start()
    }

    fun setEnableVr(enable: Boolean) {
        // 1 = VR render, 0 = plain render
        mRenderType = if (enable) {
            1
        } else {
            0
        }

        // The new type is also passed on every later GL and gesture callback.
        addVideoView(mRenderType)
        if (enable) {
            this.addVRControlListener()
        } else {
            this.removeVRControlListener()
        }
    }

    override fun stopPlay() {
        mUcamPlayer?.let {
            it.stop()
            it.release()
            it.onLivePlayListener = null
            textureViewContainer?.removeView(mLiveGLSurfaceView)
        }
        mUcamPlayer = null
        // Idle state with no player makes onError and onTimeout return early without scheduling a retry.
        mPlayState = 0
    }

    override fun onDrawFrame(gl: GL10?) {
        mUcamPlayer?.onDrawFrame(mRenderType)
    }

    override fun onError(what: Int, extra: Int, msg: String?) {
        Log.e(TAG, "onError: var2[${what}] var3[${extra}] msg[${msg}] count[${mTimeoutCount}]")

        val message = Message()
        // state 0: idle
        if (mPlayState == 0 && mUcamPlayer == null) {
            return
        }
        // The caller hears of each non-idle error before the retry is scheduled.
        livePlayCallback?.onError(what, extra, msg)

        mTimeoutCount += 1
        // state 4: error
        mPlayState = 4
        // The equality test works because the counter is reset to 0 when it hits the limit, so it
        // cycles through 1 to 5.
        if (mTimeoutCount == MAX_RETRY) {
            mTimeoutCount = 0
            message.what = 6
            getMyHandler().sendMessageDelayed(message, 200L)
            return
        }

        message.what = 5
        getMyHandler().sendMessageDelayed(message, 2000L)
    }

    override fun onPlayComplete() {
        livePlayCallback?.onPlayComplete()
    }

    override fun onPlaying() {
        mTimeoutCount = 0
        // state 3: playing
        mPlayState = 3
        livePlayCallback?.onPlaying()
    }

    override fun onPreparing() {
        livePlayCallback?.onPreparing()
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        Log.d(TAG, "onSurfaceChanged: $width,$height")
        mUcamPlayer?.onSurfaceChanged(mRenderType, width, height)
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        mUcamPlayer?.onSurfaceCreated(mRenderType)
    }

    /**
     * Follows the same retry path as onError but does not notify livePlayCallback.
     */
    override fun onTimeout() {
        val message = Message()
        if (mPlayState == 0 && mUcamPlayer == null) {
            return
        }
        Log.e(TAG, "onTimeout: count[${mTimeoutCount}]")

        mTimeoutCount += 1
        mPlayState = 4
        if (mTimeoutCount == MAX_RETRY) {
            mTimeoutCount = 0
            message.what = 6
            getMyHandler().sendMessageDelayed(message, 200L)
            return
        }

        message.what = 5
        getMyHandler().sendMessageDelayed(message, 2000L)
    }

    override fun onVideoGesture(gestureType: Int, direction: Int, param: Float) {
        mUcamPlayer?.setGesture(mRenderType, gestureType, direction, param)
    }

    override fun onVideoInfo(width: Int, height: Int) {
        // The first video info rebuilds the view for the current render type and hides the loading
        // indicator.
        addVideoView(mRenderType)
        hideLoading()
        mVideoWidth = width
        mVideoHeight = height
    }

}
