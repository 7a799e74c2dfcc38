package com.lornenex.pro.dvr.vantrue.mvp.connect

import com.lordenor.lib.mvp.MvpView
import com.lornenex.pro.dvr.vantrue.bean.DeviceInfoView

/**
 * The connect tab: the saved dashcams, one removed, one connected.
 */
interface DeviceListView : MvpView {
    fun showDeviceList(list: MutableList<DeviceInfoView>)

    fun onDeviceRemoved(info: DeviceInfoView)

    /** The phone is on the dashcam's WiFi and the app reached it; its family is cached. */
    fun onDeviceConnected()
}
