package com.lornenex.app.lib.media.metadata

/**
 * Metadata of one video file by key ("duration" in ms, "video_width", "video_height",
 * "video_rate" and "audio_rate" in bits per second). A missing key reads as 0.
 */
class VideoMetadata(private val values: Map<String, Long>) {

    fun getLong(key: String): Long = values[key] ?: 0L

    fun getInt(key: String): Int = getLong(key).toInt()
}
