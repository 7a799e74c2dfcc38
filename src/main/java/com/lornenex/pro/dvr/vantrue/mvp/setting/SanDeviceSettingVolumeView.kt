package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * The X4S volume setting: numbered levels and a mute row.
 */
interface SanDeviceSettingVolumeView : SanDeviceView {
    fun showOptions(menuInfo: SanMenuInfoBean)
    fun showLoading()
    fun finishWithResult(menuInfo: SanMenuInfoBean)
    fun setMenuInfo(menuInfo: SanMenuInfoBean)
}
