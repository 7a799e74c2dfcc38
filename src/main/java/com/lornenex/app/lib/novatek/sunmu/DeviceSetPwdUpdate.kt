/*
 * Writes the captured password onto the incoming connection info in place, then saves it through
 * mConnectInfoImpl and emits whatever that save emits.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.DeviceConnectInfo
import io.reactivex.rxjava3.core.ObservableSource

internal class DeviceSetPwdUpdate(
    private val password: String,
    private val sunMuDevice: SunMuDeviceImpl) : (DeviceConnectInfo) -> ObservableSource<out DeviceConnectInfo> {
    override fun invoke(info: DeviceConnectInfo): ObservableSource<out DeviceConnectInfo> {
        info.password = password
        return sunMuDevice.mConnectInfoImpl.saveConnectInfo(info)
    }
}
