package com.lornenex.pro.dvr.vantrue.base

/**
 * The dashcam's recording, camera and audio notifications.
 */
interface DashcamListener {
    fun onRecordingStateChanged(recording: Boolean, takePicture: Boolean)

    fun onSensorNumChanged() {}

    fun setAudioEnabled(enabled: Boolean) {}
}
