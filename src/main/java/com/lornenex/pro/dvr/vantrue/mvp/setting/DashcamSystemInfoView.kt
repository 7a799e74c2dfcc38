/*
 * Declares the single callback that receives the system-information rows built by
 * SystemInfoPresenter.
 */
package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.DeviceSystemInfo
import com.lordenor.lib.mvp.MvpView

/**
 * The dashcam's system information rows.
 */
interface DashcamSystemInfoView : MvpView {
    fun showSystemInfo(list: MutableList<DeviceSystemInfo>)
}
