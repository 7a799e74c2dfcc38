/*
 * Copies the connection's SSID into the held DeviceInfo, then either resets that info through
 * mDeviceInfoImpl or re-emits it unchanged, depending on isReset.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.DeviceConnectInfo
import com.lornenex.app.lib.device.module.DeviceInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

internal class DeviceInfoConnectUpdate(
    private val deviceInfo: DeviceInfo,
    private val isReset: Boolean,
    private val sunMuDevice: SunMuDeviceImpl,
) : (DeviceConnectInfo) -> ObservableSource<out DeviceInfo> {
    override fun invoke(info: DeviceConnectInfo): ObservableSource<out DeviceInfo> {
        // The SSID is written before the branch, so both paths carry it.
        deviceInfo.ssId = info.ssid
        return if (isReset) sunMuDevice.mDeviceInfoImpl.resetDeviceInfo(deviceInfo)
        else Observable.just(deviceInfo)
    }
}
