package com.lornenex.pro.dvr.vantrue.widget.video

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lornenex.app.lib.vantrue.control.bean.ArInfo
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.solleza.vantrue.R

/**
 * AR overlay of a recorded video: shows the speed and heading of the track point at the played
 * second in the player's AR frame (fl_ar_control), and follows play, pause, seek and completion.
 * The track holds one point a second, so the second indexes the track list.
 */
class ArPlaybackController(player: GSYVideoView) {

    private val container: FrameLayout? = player.findViewById(R.id.fl_ar_control)

    private val infoView = TextView(player.context).apply {
        setTextColor(Color.WHITE)
        setShadowLayer(2f, 1f, 1f, Color.BLACK)
        gravity = Gravity.CENTER
    }

    private var arInfo: ArInfo? = null

    private var second = 0

    private var displayMode = 0

    init {
        container?.addView(infoView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setArInfo(arInfo: ArInfo?) {
        this.arInfo = arInfo
        show()
    }

    /** The played second; a negative one (before release) hides the overlay. */
    fun syncPosition(second: Int) {
        if (second < 0) {
            infoView.visibility = View.GONE
            return
        }
        this.second = second
        show()
    }

    fun seekTo(second: Int) = syncPosition(second)

    fun setOffset(second: Int) = syncPosition(second)

    fun setDisplayMode(mode: Int) {
        displayMode = mode
        show()
    }

    fun resume() = show()

    /** The overlay holds the shown point: no positions come while the video is paused. */
    fun pause() {
    }

    /** At the end the overlay stays on the last point of the track. */
    fun onComplete() {
        second = (arInfo?.trackList?.size ?: 1) - 1
        show()
    }

    fun release() {
        container?.removeView(infoView)
    }

    private fun show() {
        val info = arInfo
        val track = info?.trackList
        if (info == null || !info.supportAr || track.isNullOrEmpty() || displayMode < 0) {
            infoView.visibility = View.GONE
            return
        }
        val point = track[second.coerceIn(0, track.size - 1)]
        val unit = if (info.isKmh) R.string.ar_speed_kmh else R.string.ar_speed_mph
        val speed = infoView.context.getString(unit, Math.round(point.speed).toInt())
        infoView.text = infoView.context.getString(R.string.ar_speed_heading, speed, Math.round(point.angle).toInt())
        infoView.visibility = View.VISIBLE
    }
}
