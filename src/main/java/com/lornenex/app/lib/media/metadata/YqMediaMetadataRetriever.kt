package com.lornenex.app.lib.media.metadata

import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever

/**
 * Reads the metadata and frames of a local video file through the platform retriever.
 */
class YqMediaMetadataRetriever {

    private val retriever = MediaMetadataRetriever()
    private var path: String? = null

    fun setDataSource(path: String) {
        this.path = path
        retriever.setDataSource(path)
    }

    /**
     * The audio bit rate comes from the audio track's format; the video rate is the rest of the
     * file's total bit rate.
     */
    fun getMetadata(): VideoMetadata {
        fun read(key: Int) = retriever.extractMetadata(key)?.toLongOrNull() ?: 0L
        val audioRate = audioBitRate()
        val total = read(MediaMetadataRetriever.METADATA_KEY_BITRATE)
        return VideoMetadata(
            mapOf(
                "duration" to read(MediaMetadataRetriever.METADATA_KEY_DURATION),
                "video_width" to read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH),
                "video_height" to read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT),
                "video_rate" to maxOf(total - audioRate, 0L),
                "audio_rate" to audioRate
            )
        )
    }

    /** Frame nearest to timeUs (microseconds), scaled to fit width x height. */
    fun getScaledFrameAtTime(timeUs: Long, width: Int, height: Int): Bitmap? =
        retriever.getScaledFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, width, height)

    fun release() {
        retriever.release()
    }

    private fun audioBitRate(): Long {
        val extractor = MediaExtractor()
        return try {
            extractor.setDataSource(path ?: return 0L)
            (0 until extractor.trackCount).map { extractor.getTrackFormat(it) }
                .firstOrNull { it.getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true }
                ?.takeIf { it.containsKey(MediaFormat.KEY_BIT_RATE) }
                ?.getInteger(MediaFormat.KEY_BIT_RATE)?.toLong() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            extractor.release()
        }
    }
}
