package com.lornenex.pro.dvr.vantrue.base

import com.lornenex.app.lib.device.module.DashcamResultInfo

/**
 * The connected dashcam's state as a screen hears it: every result, SD card changes and the end of
 * the connection.
 */
interface DeviceCallback {
    fun onCommandResult(result: DashcamResultInfo)

    fun onSdCardStateChanged(state: String)

    fun onDeviceDisconnected()
}
