/*
 * Callbacks BatteryPresenter makes: onMenuInfo and onVoltageInfo after reads, and onOptionChanged
 * or showSettingFailed after a write.
 */
package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.app.lib.device.module.DashcamVoltageInfo
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * The San/SunMu battery setting: its options and the live voltage.
 */
interface BatterySettingView : SanDeviceView {
    fun showSettingFailed()
    fun onVoltageInfo(info: DashcamVoltageInfo)
    /**
     * Receives the option the user picked, not a value read back.
     */
    fun onOptionChanged(option: SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean)
    fun onMenuInfo(menuInfo: SanMenuInfoBean)
}
