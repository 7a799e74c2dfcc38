package com.lornenex.pro.dvr.vantrue.mvp.connect

import com.lordenor.lib.mvp.MvpView
import com.lornenex.app.lib.device.module.DeviceSeriesInfo

/**
 * The dashcam series, with the models of the open one.
 */
interface DeviceChooseView : MvpView {
    fun showDeviceSeries(seriesList: MutableList<DeviceSeriesInfo>)
}
