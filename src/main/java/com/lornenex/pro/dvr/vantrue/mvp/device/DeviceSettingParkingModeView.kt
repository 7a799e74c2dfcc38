package com.lornenex.pro.dvr.vantrue.mvp.device

import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean

/**
 * The parking mode options; showLoading reports a refused write.
 */
interface DeviceSettingParkingModeView : DeviceSettingView {
    fun showDataList(list: List<MenuInfoBean>)
    fun onFinishSetting()
}
