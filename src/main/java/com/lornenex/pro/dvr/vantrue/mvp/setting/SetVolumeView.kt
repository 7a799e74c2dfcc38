package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.app.lib.device.module.DashcamMenuOptionInfo
import com.lordenor.lib.mvp.MvpView

/**
 * The dashcam's volume: one row per level.
 */
interface SetVolumeView : MvpView {
    fun showVolumeOptions(dataList: List<DashcamMenuOptionInfo>)
}
