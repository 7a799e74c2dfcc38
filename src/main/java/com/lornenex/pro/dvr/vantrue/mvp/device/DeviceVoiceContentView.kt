package com.lornenex.pro.dvr.vantrue.mvp.device

import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo

/**
 * The voice-prompt contents the dashcam offers.
 */
interface DeviceVoiceContentView : DeviceSettingView {
    fun showOptions(option: List<DeviceMenuOptionInfo>)
}
