package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent

/**
 * The settings list of the activity settings screens.
 */
interface SetManagerView : SettingView {
    fun showSettingList(dataList: MutableList<SettingItemContent>)
    fun updateItem(itemInfo: SettingItemContent)
}
