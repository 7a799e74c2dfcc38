/*
 * Playback lifecycle callbacks: preparing, playing, complete, timeout, and error with codes.
 */
package com.solleza.vantrue.wifi.live.listener

interface OnLivePlayCallback {

    fun onPreparing()

    fun onPlaying()

    fun onPlayComplete()

    fun onTimeout()

    fun onError(what: Int, extra: Int, message: String?)

}
