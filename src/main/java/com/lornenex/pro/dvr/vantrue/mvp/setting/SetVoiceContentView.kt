package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent

/**
 * The voice prompts the dashcam speaks.
 */
interface SetVoiceContentView : SettingView {
    fun showDataList(dataList: List<SettingItemContent>)
}
