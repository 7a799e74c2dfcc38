package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.TimePickerData
import com.lordenor.lib.mvp.MvpView

/**
 * The HDR timer's wheels: hour, minute and second of the on and the off time.
 */
interface HdrTimerView : MvpView {
    fun updateTimeList(viewData: TimePickerData)
}
