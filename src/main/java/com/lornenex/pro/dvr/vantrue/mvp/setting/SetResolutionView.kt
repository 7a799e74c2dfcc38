package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent

/**
 * The resolution screens: the cameras' resolution settings and a setting's resolutions.
 */
interface SetResolutionView : SettingView {
    fun showDataList(dataList: List<SettingItemContent>)
    fun returnResult()
    fun showResolutionOptions()
}
