package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.TimePickerData
import com.lordenor.lib.mvp.MvpView

/**
 * The date and time picker's wheels: year, month, day, hour, minute and second.
 */
interface TimePickerView : MvpView {
    fun showTimeData(viewData: TimePickerData)
}
