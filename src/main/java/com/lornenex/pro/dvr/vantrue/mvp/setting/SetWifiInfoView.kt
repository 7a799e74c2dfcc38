package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lordenor.lib.mvp.MvpView

/**
 * The dashcam's WiFi: its name and password, and its WiFi settings.
 */
interface SetWifiInfoView : MvpView {
    fun showItems(dataList: List<SettingItemContent>)
    fun updateItem(itemContent: SettingItemContent)
    fun showLoading()
    fun hideLoading()
}
