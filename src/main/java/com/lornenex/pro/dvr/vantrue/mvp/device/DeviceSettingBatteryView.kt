package com.lornenex.pro.dvr.vantrue.mvp.device

import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo

/**
 * The Novatek battery setting: the live voltage row, then the options.
 */
interface DeviceSettingBatteryView : DeviceSettingView {
    fun showOptionList(optionList: List<DeviceMenuOptionInfo>)
    fun onSetSuccess()
    fun onSetFailed()
}
