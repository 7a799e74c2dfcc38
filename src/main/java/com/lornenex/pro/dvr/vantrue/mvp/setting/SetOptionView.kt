package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent

/**
 * One setting's options; the screen hands the changed setting back to its opener.
 */
interface SetOptionView : SettingView {
    fun showSettingList(dataList: MutableList<SettingItemContent>)
    fun finishWithResult()
    fun showResolutionError()
}
