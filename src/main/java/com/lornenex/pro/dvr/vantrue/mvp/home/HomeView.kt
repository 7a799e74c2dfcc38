package com.lornenex.pro.dvr.vantrue.mvp.home

import com.lordenor.lib.mvp.MvpView
import com.lornenex.app.lib.device.module.OTAMessageBean

/**
 * The home screen: device connection, About refresh and the OTA and app-version messages.
 */
interface HomeView : MvpView {
    fun onDeviceConnected()

    fun onAboutRefresh()

    fun onOtaMessage(otaMessageBean: OTAMessageBean)

    fun onOtaPushMessage(otaMessageBean: OTAMessageBean)

    fun onVersionMsgChanged()
}
