package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lordenor.lib.mvp.MvpView

/**
 * The battery setting: the battery voltage and the setting's options.
 */
interface SetBatteryView : MvpView {
    fun showItemList(dataList: MutableList<SettingItemContent>)
    fun showItemContent(itemContent: SettingItemContent)
}
