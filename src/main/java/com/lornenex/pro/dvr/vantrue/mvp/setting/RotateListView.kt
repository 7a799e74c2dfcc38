package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * A San/SunMu rotate-list screen: the child rows of one menu entry, each a switch.
 */
interface RotateListView : SanDeviceView {
    fun showSettingFailed()
    fun onSettingSuccess(menuInfo: SanMenuInfoBean)
    fun setMenuInfo(menuInfo: SanMenuInfoBean)
}
