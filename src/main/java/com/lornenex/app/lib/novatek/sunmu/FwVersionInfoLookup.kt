/*
 * Looks up the stored DeviceInfo by the connection's SSID, builds a FWVersionInfo with
 * FwVersionInfoBuilder, then passes it to FwVersionInfoReset to persist it when isReset.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.DeviceConnectInfo
import com.lornenex.app.lib.device.module.FWVersionInfo
import io.reactivex.rxjava3.core.ObservableSource

internal class FwVersionInfoLookup(
    private val sunMuDevice: SunMuDeviceImpl,
    private val fwInfo: CommonInfo,
    private val isReset: Boolean) : (DeviceConnectInfo) -> ObservableSource<out FWVersionInfo> {
    override fun invoke(info: DeviceConnectInfo): ObservableSource<out FWVersionInfo> {
        // If getDeviceInfo emits nothing, nothing is built or reset.
        return sunMuDevice.mDeviceInfoImpl.getDeviceInfo(info.ssid).map {
            FwVersionInfoBuilder(info, fwInfo)(it)
        }.flatMap {
            FwVersionInfoReset(isReset, sunMuDevice)(it)
        }
    }
}
