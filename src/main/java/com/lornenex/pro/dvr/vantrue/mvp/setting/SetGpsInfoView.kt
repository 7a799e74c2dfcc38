package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lordenor.lib.mvp.MvpView

/**
 * The GPS settings with the satellites' signal.
 */
interface SetGpsInfoView : MvpView {
    fun setItems(dataList: List<SettingItemContent>)
    fun updateItem(itemContent: SettingItemContent)
}
