package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * The dashcam's Wi-Fi menu: band and mode, auto-off and the other Wi-Fi rows.
 */
interface SanWifiManagerView : SanDeviceView {
    fun onListLoaded(dataList: MutableList<SanMenuInfoBean>)
    fun showLoading()
}
