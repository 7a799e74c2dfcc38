/*
 * Writes the given ssid into the incoming DeviceConnectInfo, changing that object itself, then
 * returns the stream from the connect-info store's updateConnectInfo for it.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.DeviceConnectInfo
import io.reactivex.rxjava3.core.ObservableSource

class SetSsidStep(val ssid: String, val device: SunMuDeviceImpl) :
    (com.lornenex.app.lib.device.module.DeviceConnectInfo) -> ObservableSource<out DeviceConnectInfo> {
    override fun invoke(info: DeviceConnectInfo): ObservableSource<out DeviceConnectInfo> {
        info.ssid = ssid
        return device.mConnectInfoImpl.updateConnectInfo(info)
    }

}
