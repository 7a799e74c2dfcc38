package com.lornenex.pro.dvr.vantrue.bean

/**
 * What the trim screen hands to VideoTrimPresenter.trimVideo: keep the sound or not, keep the
 * original size or scale to 720p, the file duration and the range (milliseconds from the start
 * of the file), and the combined bit rate the screen estimated for the output.
 */
data class VideoEditInfo(
    val withAudio: Boolean,
    val originVideoSize: Boolean,
    val duration: Long,
    val startTime: Long,
    val endTime: Long,
    val bitRate: Double
)
