/*
 * Single callback that reports a video gesture as a type plus two position values.
 */
package com.solleza.vantrue.wifi.live.listener

interface OnVRControlListener {
    fun onVideoGesture(type: Int, x: Int, y: Float)
}
