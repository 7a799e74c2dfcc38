/*
 * Shows the date rows, redraws one changed row, and tells its opener to read the dashcam's time
 * again.
 */
package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lordenor.lib.mvp.MvpView

/**
 * The dashcam's date and time settings.
 */
interface SetDateInfoView : MvpView {
    fun setItemList(dataList: MutableList<SettingItemContent>)
    fun updateItem(itemContent: SettingItemContent)
    fun setResultRefresh()
}
