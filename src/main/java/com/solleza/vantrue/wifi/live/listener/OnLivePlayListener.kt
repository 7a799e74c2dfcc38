/*
 * Receives player events: the lifecycle states, plus render requests and decoded video dimensions,
 * which UcamPlayer's event handler delivers.
 */
package com.solleza.vantrue.wifi.live.listener

interface OnLivePlayListener {

    fun onPreparing()

    fun onPlaying()

    fun onPlayComplete()

    fun onTimeout()

    fun onError(what: Int, extra: Int, message: String?)

    fun onRequestRender()

    fun onVideoInfo(width: Int, height: Int)

}
