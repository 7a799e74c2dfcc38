/*
 * onMenuInfoUpdated is redeclared abstract here, so every implementation must supply it instead of
 * inheriting the empty default.
 */
package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.app.lib.device.module.SanWiFiMenuInfo
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * The option list of one San/SunMu setting.
 */
interface SanSettingChildView : SanDeviceView {
    fun showSettingFailed()
    fun onOptionSelected(option: SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean)
    override fun onMenuInfoUpdated(menuInfo: SanMenuInfoBean)
}
