/*
 * Forwards gestures detected on a BaseTimeLinePlayer to that player. A double tap goes to
 * touchDoubleUp, and a confirmed single tap may toggle the player's UI.
 */
package com.solleza.vantrue.cloud.file.manager.widget

import android.view.GestureDetector
import android.view.MotionEvent

class BaseTimeLinePlayerGestureListener(private val player: BaseTimeLinePlayer) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        player.touchDoubleUp(e)
        return super.onDoubleTap(e)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // 7 为播放器的错误状态
        if (!this.player.mChangePosition && !this.player.mChangeVolume && !this.player.mBrightness && this.player.mCurrentState != 7) {
            // Only a plain tap toggles the UI. Taps that end a position, volume or brightness
            // change are ignored.
            this.player.onClickUiToggle(e)
        }
        return super.onSingleTapConfirmed(e)
    }

}
