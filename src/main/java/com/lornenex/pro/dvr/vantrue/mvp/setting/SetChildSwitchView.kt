package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent

/**
 * A setting with on/off settings under it (parking mode and the like).
 */
interface SetChildSwitchView : SettingView {
    fun setItemList(dataList: MutableList<SettingItemContent>)
    fun updateItem(itemInfo: SettingItemContent)
}
