/*
 * SanDeviceSettingPresenter calls hideSettingLoading on every loadData answer, success or failure,
 * and refreshes single rows through updateMenuItem and updateItem.
 */
package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * The San/SunMu setting list.
 */
interface SanDeviceSettingView : SanDeviceView {
    fun showSettingLoading()
    fun hideSettingLoading()
    fun updateMenuItem(itemInfo: SanMenuInfoBean)
    fun updateItem(item: SanMenuInfoBean)
    fun handleSdState(sdValue: String, cmd: String)
    fun openChildList(itemInfo: SanMenuInfoBean, bean: SanMenuInfoBean?)
    fun onMenuItemSelected(bean: SanMenuInfoBean)
}
