package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * The San/SunMu volume setting: one row per volume option.
 */
interface VolumeView : SanDeviceView {
    fun showMenuInfo(menuInfo: SanMenuInfoBean)
    fun showVolumeMenu(menuInfo: SanMenuInfoBean)
    fun showSettingFailed()
    fun onSaveSuccess(menuInfo: SanMenuInfoBean)
}
