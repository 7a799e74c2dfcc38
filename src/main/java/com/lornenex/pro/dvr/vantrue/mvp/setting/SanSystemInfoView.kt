package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.DeviceSystemInfo
import com.lordenor.lib.mvp.MvpView

/**
 * The San/SunMu dashcam's system information.
 */
interface SanSystemInfoView : MvpView {
    fun showSystemInfo(list: MutableList<DeviceSystemInfo>)
    fun onSensorNumChanged()
}
