package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.DeviceConnectInfo
import com.lornenex.app.lib.device.module.DeviceInfo
import l5.Single
import l5.SingleSource

internal class DeviceInfoConnectUpdate(
    private val deviceInfo: DeviceInfo,
    private val isReset: Boolean,
    private val sunMuDevice: SunMuDeviceImpl,
) : (DeviceConnectInfo) -> SingleSource<out DeviceInfo> {
    override fun invoke(info: DeviceConnectInfo): SingleSource<out DeviceInfo> {
        // The shared DeviceInfo is mutated before branching, so the SSID is copied even when
        // isReset is false.
        deviceInfo.ssId = info.ssid
        return if (isReset) sunMuDevice.mDeviceInfoImpl.resetDeviceInfo(deviceInfo)
        else Single.just(deviceInfo)
    }
}
