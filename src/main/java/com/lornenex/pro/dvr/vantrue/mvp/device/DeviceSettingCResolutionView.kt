package com.lornenex.pro.dvr.vantrue.mvp.device

import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo

/**
 * The options of one resolution under a two-level resolution menu.
 */
interface DeviceSettingCResolutionView : DeviceSettingView {
    fun showOptionList(optionList: List<DeviceMenuOptionInfo>)
    fun onSetSuccess()
    fun onSetFailed()
}
