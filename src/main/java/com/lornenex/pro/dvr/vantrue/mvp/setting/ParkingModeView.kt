package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * The San/SunMu parking-mode setting: its switch and, while it is on, the parking modes.
 */
interface ParkingModeView : SanDeviceView {
    fun showSettingFailed()
    fun setDataList(dataList: List<SanMenuInfoBean>)
    fun finishWithResult()
    fun showMenuInfo(menuInfo: SanMenuInfoBean)
}
