package com.lornenex.pro.dvr.vantrue.broadcast

import com.lornenex.app.lib.device.factory.DeviceFactory

/**
 * The background timer that AppBackgroundReceiver switches: while the app is in the background the
 * dashcam heartbeat is paused (it slows to the paused interval), back in front it resumes.
 */
class AppBackgroundManager private constructor() {

    fun startTimer() {
        DeviceFactory.getInstance().getMsgManager().pauseHeartBeat(BACKGROUND)
    }

    fun stopTimer() {
        DeviceFactory.getInstance().getMsgManager().resumeHeartBeat(BACKGROUND)
    }

    companion object {
        /** No HeartbeatConfig action: the service keeps the state without one of its log lines. */
        private const val BACKGROUND = 0

        val instance: AppBackgroundManager by lazy { AppBackgroundManager() }
    }
}
