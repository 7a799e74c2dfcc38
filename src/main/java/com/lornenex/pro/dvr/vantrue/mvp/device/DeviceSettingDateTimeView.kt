package com.lornenex.pro.dvr.vantrue.mvp.device

import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean

/**
 * The date and time settings; showLoading reports a refused write.
 */
interface DeviceSettingDateTimeView : DeviceSettingView {
    fun showList(dataList: List<MenuInfoBean>)
    fun setGpsState(state: Boolean)
    fun onSaveResult()
}
