/*
 * Defines the contract a live player implements: lifecycle calls, options grouped by an integer
 * category, video size queries and listener interfaces for preparing, prepared, playing, error and
 * timeout events.
 */
package com.lornenex.app.lib.player.live

interface IUcamMediaPlayer {
    fun start()
    fun setDataSource(uri: String)
    fun stop()
    fun release()
    fun setOption(category: Int, name: String, value: String?)

    interface OnPreparingListener {
        fun onPreparing()
    }

    interface OnPreparedListener {
        fun onPrepared()
    }

    interface OnErrorListener {
        /**
         * The message may be null when an error carries no text.
         */
        fun onError(what: Int, extra: Int, message: String?)
    }

    interface OnPlayingListener {
        fun onPlaying()
    }

    interface OnTimeoutListener {
        fun onTimeout()
    }

    fun getVideoWidth(): Int

    fun getVideoHeight(): Int

}
