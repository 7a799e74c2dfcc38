package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.TimePickerData

/**
 * The date and time wheels: one call per wheel whose values or selection change.
 */
interface SanTimePickerView : SanDeviceView {
    fun showLoading()
    fun hideLoading()
    fun onPickerDataChanged(viewData: TimePickerData)
}
