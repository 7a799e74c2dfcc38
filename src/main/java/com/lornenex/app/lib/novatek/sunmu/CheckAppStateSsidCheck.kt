package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.exception.DeviceWifiException
import com.lornenex.app.lib.device.module.DeviceConnectInfo
import l5.Single
import l5.SingleSource

internal class CheckAppStateSsidCheck(private val connectInfo: DeviceConnectInfo) :
    (String) -> SingleSource<out Unit> {
    override fun invoke(ssid: String): SingleSource<out Unit> {
        // Fails with DeviceWifiException unless the given SSID equals the stored one; a null
        // stored SSID always fails.
        return if (connectInfo.ssid != ssid) {
            Single.error(DeviceWifiException())
        } else {
            Single.just(Unit)
        }
    }
}
