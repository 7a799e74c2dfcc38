package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * The San/SunMu GPS setting: the GPS switch, the GPS modes and the satellite signal chart.
 */
interface GpsInfoView : SanDeviceView {
    fun showList(dataList: List<SanMenuInfoBean>)
    fun showSettingFailed()
    fun onSettingSuccess(itemInfo: SanMenuInfoBean)
    fun updateItem(itemInfo: SanMenuInfoBean)
}
