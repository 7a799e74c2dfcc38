package com.lornenex.pro.dvr.vantrue.mvp.device

import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo

/**
 * The options of one setting; showLoading reports a refused write.
 */
interface DeviceSettingChildListView : DeviceSettingView {
    fun showOptionList(optionList: List<DeviceMenuOptionInfo>)
    fun onOptionSet(option: DeviceMenuOptionInfo)
}
