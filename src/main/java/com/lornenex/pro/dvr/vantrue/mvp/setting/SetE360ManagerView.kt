package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent

/**
 * The multi-camera dashcam's settings page: one row per group of settings.
 */
interface SetE360ManagerView : SettingView {
    fun setItemList(dataList: MutableList<SettingItemContent>)
}
