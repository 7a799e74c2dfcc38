/*
 * Completes a DeviceConnectInfo from the current SSID and the Wi-Fi info's PASSPHRASE. The object
 * is changed in place. When isReset is true it is persisted, and when false it is emitted
 * directly.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.CmdWiFiInfo
import com.lornenex.app.lib.device.module.DeviceConnectInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

internal class DeviceWifiInfoSsid(
    private val connectInfo: DeviceConnectInfo,
    private val wifiInfo: CmdWiFiInfo,
    private val isReset: Boolean,
    private val sunMuDevice: SunMuDeviceImpl) : (String) -> ObservableSource<out DeviceConnectInfo> {
    override fun invoke(ssid: String): ObservableSource<out DeviceConnectInfo> =
        if (connectInfo.ssid == null) {
            connectInfo.ssid = ssid
            connectInfo.password = wifiInfo.PASSPHRASE
            if (isReset)
                sunMuDevice.mConnectInfoImpl.resetConnectInfo(connectInfo)
            else Observable.just(connectInfo)
        } else {
            // An existing SSID is kept even if it differs from the current one; only the password
            // is replaced, and saveConnectInfo is used instead.
            connectInfo.password = wifiInfo.PASSPHRASE
            if (isReset)
                sunMuDevice.mConnectInfoImpl.saveConnectInfo(connectInfo)
            else Observable.just(connectInfo)
        }
}
