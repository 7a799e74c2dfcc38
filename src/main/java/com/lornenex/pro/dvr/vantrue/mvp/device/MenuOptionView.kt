package com.lornenex.pro.dvr.vantrue.mvp.device

import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo

/**
 * The volume levels; showLoading reports a refused write.
 */
interface MenuOptionView : DeviceSettingView {
    fun showMenuOptions(options: List<DeviceMenuOptionInfo>)
    fun onOptionSelected(optionInfo: DeviceMenuOptionInfo)
}
