/*
 * PlateNumberPresenter calls showLoading when a plate is saved, and hideLoading when it is refused
 * or fails.
 */
package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * The SunMu plate-number setting.
 */
interface PlateNumberView : SanDeviceView {
    fun onMenuInfo(menuInfo: SanMenuInfoBean)
    fun showLoading()
    fun hideLoading()
    fun showPlateNumber(dvrCode: Int, plateNumber: String)
}
