package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent

/**
 * A group of settings (colour, G-sensor, HDR and the like) under one row of the settings list.
 */
interface SetChildMenuView : SettingView {
    fun setItemList(dataList: MutableList<SettingItemContent>)
    fun updateItem(itemInfo: SettingItemContent)
    fun onSettingItemChanged(itemInfo: SettingItemContent)
}
