/*
 * Contract for a GL-rendered media player that covers source and option setup, gesture and touch
 * input, start, stop and release, and surface lifecycle and per-frame draw calls keyed by a
 * surface id.
 */
package com.solleza.vantrue.wifi.live.player

interface IUcamMediaPlayer {

    fun setDataSource(url: String)

    fun setOption(category: Int, key: String, value: String?)

    fun setGesture(gestureType: Int, gesturePos: Int, gestureDir: Int, screenRotate: Float)

    fun setTouchLoc(touchType: Int, touchX: Float, touchY: Float)

    fun start()

    fun stop()

    fun release()

    fun onSurfaceCreated(id: Int)

    fun onSurfaceChanged(id: Int, width: Int, height: Int)

    fun onDrawFrame(id: Int)


    /**
     * These one-method listeners split OnLivePlayListener's events one per interface, but
     * UcamPlayer dispatches only through OnLivePlayListener.
     */
    interface OnPreparingListener {
        fun onPreparing()
    }

    interface OnPlayingListener {
        fun onPlaying()
    }

    interface OnPlayCompleteListener {
        fun onPlayComplete()
    }

    interface OnTimeoutListener {
        fun onTimeout()
    }

    interface OnErrorListener {
        fun onError(what: Int, extra: Int, message: String?)
    }

    interface RefreshViewListener {
        fun onRequestRender()
    }

    interface VideoListener {
        fun onVideoInfo(width: Int, height: Int)
    }

}
