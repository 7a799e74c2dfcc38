package com.lornenex.pro.dvr.vantrue.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.lornenex.app.lib.device.config.CmdCodeLorneNex
import com.lornenex.app.lib.device.module.DashcamResultInfo

/**
 * Turns the dashcam's socket notifications (the Status of each DashcamResultInfo) into the screen
 * callbacks: recording started/stopped, sensor count, audio, SD card, power off and disconnect.
 */
object DashcamObserverFactory {
    fun createObserver(deviceCallback: DeviceCallback, dashcamListener: DashcamListener): DashcamObserver =
        DashcamObserver { info ->
            when (val status = info.status) {
                CmdCodeLorneNex.WIFI_RET_RECORD_STARTED -> dashcamListener.onRecordingStateChanged(true, false)
                CmdCodeLorneNex.WIFI_RET_RECORD_STOPPED -> dashcamListener.onRecordingStateChanged(false, false)
                CmdCodeLorneNex.WIFI_RET_SENSOR_NUM_CHANGED -> dashcamListener.onSensorNumChanged()
                CmdCodeLorneNex.WIFI_AUDIO_STATE_ENABLE -> dashcamListener.setAudioEnabled(true)
                CmdCodeLorneNex.WIFI_AUDION_STATE_DISABLE -> dashcamListener.setAudioEnabled(false)
                CmdCodeLorneNex.WIFI_RET_POWER_OFF, CmdCodeLorneNex.WIFI_RET_DISCONNECT -> deviceCallback.onDeviceDisconnected()
                CmdCodeLorneNex.WIFI_RET_SDCARD_FULL, CmdCodeLorneNex.WIFI_RET_SDCARD_WR_ERROR,
                CmdCodeLorneNex.WIFI_RET_SDCARD_SLOW, CmdCodeLorneNex.WIFI_RET_CARD_INSERT,
                CmdCodeLorneNex.WIFI_RET_CARD_REMOVE -> deviceCallback.onSdCardStateChanged(status)
            }
            deviceCallback.onCommandResult(info)
        }

    /**
     * The LiveData keeps its last push and hands it to every observer it gets; a push that was
     * there before the screen registered (an old disconnect) is not acted on.
     */
    class DashcamObserver(private val onPush: (DashcamResultInfo) -> Unit) : Observer<DashcamResultInfo?> {
        private var before: DashcamResultInfo? = null

        fun observe(liveData: LiveData<DashcamResultInfo>, owner: LifecycleOwner) {
            before = liveData.value
            liveData.observe(owner, this)
        }

        override fun onChanged(value: DashcamResultInfo?) {
            if (value === before) return
            before = null
            value?.let(onPush)
        }
    }
}
