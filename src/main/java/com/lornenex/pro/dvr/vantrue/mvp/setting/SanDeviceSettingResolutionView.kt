package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * The two-level resolution menu: one row per camera.
 */
interface SanDeviceSettingResolutionView : SanDeviceView {
    fun updateMenuInfo(menuInfo: SanMenuInfoBean)
}
