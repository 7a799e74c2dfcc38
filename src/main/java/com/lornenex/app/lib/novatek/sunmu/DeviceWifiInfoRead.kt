package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.CmdWiFiInfo
import com.lornenex.app.lib.device.module.DeviceConnectInfo
import l5.SingleSource
import util.WifiSsidProvider

internal class DeviceWifiInfoRead(
    private val sunMuDevice: SunMuDeviceImpl,
    private val wifiInfo: CmdWiFiInfo,
    private val isReset: Boolean) : (DeviceConnectInfo) -> SingleSource<out DeviceConnectInfo> {
    override fun invoke(info: DeviceConnectInfo): SingleSource<out DeviceConnectInfo> {
        // Reads the SSID again on every call; a provider error ends the chain before
        // DeviceWifiInfoSsid runs.
        return WifiSsidProvider.get(sunMuDevice.mContext).getSsid().flatMap {
            DeviceWifiInfoSsid(info, wifiInfo, isReset, sunMuDevice)(it)
        }
    }
}
