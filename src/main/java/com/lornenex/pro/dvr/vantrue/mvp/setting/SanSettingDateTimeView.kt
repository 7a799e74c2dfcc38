package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * The date and time menu: GPS time sync, the date format and setting the clock by hand.
 */
interface SanSettingDateTimeView : SanDeviceView {
    fun showSettingFailed()
    fun showSettingSucceeded()
    fun updateList(dataList: List<SanMenuInfoBean>)
    fun onDataLoaded(dataList: List<SanMenuInfoBean>)
    fun setGpsState(enabled: Boolean)
}
