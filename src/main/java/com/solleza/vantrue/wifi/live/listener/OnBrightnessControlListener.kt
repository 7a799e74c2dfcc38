/*
 * Callback pair for brightness gestures: stepwise changes, then a finish signal.
 */
package com.solleza.vantrue.wifi.live.listener

interface OnBrightnessControlListener {
    fun onChangeBrightness(brightness: Float)
    fun onBrightnessChangeFinish()
}
