/*
 * Gets the current SSID from AppHelper and hands each one to DeviceWifiInfoSsid, which fills the
 * connection info's SSID or password and optionally persists it.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.CmdWiFiInfo
import com.lornenex.app.lib.device.module.DeviceConnectInfo
import io.reactivex.rxjava3.core.ObservableSource
import com.lornenex.app.lib.device.utils.AppHelper

internal class DeviceWifiInfoRead(
    private val sunMuDevice: SunMuDeviceImpl,
    private val wifiInfo: CmdWiFiInfo,
    private val isReset: Boolean) : (DeviceConnectInfo) -> ObservableSource<out DeviceConnectInfo> {
    override fun invoke(info: DeviceConnectInfo): ObservableSource<out DeviceConnectInfo> {
        // flatMap runs the SSID step once for each SSID emitted, so the output has as many results
        // as getCurrentSsid emits.
        return AppHelper.getInstance(sunMuDevice.mContext).getCurrentSsid().flatMap {
            DeviceWifiInfoSsid(info, wifiInfo, isReset, sunMuDevice)(it)
        }
    }
}
