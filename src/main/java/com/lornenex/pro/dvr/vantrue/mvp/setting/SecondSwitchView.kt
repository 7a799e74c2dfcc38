package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * A San/SunMu second-level switch screen: the child rows of one menu entry, each a switch.
 */
interface SecondSwitchView : SanDeviceView {
    fun showSettingFailed()
    fun onSettingSuccess(menuInfo: SanMenuInfoBean)
    fun setMenuInfo(menuInfo: SanMenuInfoBean)
}
