package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.app.lib.device.module.SanWiFiMenuInfo
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * The option list of one resolution under the two-level resolution menu.
 */
interface CResolutionSettingView : SanDeviceView {
    fun showSettingFailed()
    fun onOptionChanged(option: SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean)
    fun onMenuInfo(menuInfo: SanMenuInfoBean)
}
