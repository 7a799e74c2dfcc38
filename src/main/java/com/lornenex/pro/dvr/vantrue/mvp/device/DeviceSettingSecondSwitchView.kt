package com.lornenex.pro.dvr.vantrue.mvp.device

import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean

/**
 * The second-level switches of one setting; showLoading reports a refused write.
 */
interface DeviceSettingSecondSwitchView : DeviceSettingView {
    fun showDataList(list: List<MenuInfoBean>)
    fun onSettingUpdated(data: MenuInfoBean)
}
