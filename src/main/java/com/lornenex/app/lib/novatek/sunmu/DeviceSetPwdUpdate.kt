package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.DeviceConnectInfo
import l5.SingleSource

internal class DeviceSetPwdUpdate(
    private val password: String,
    private val sunMuDevice: SunMuDeviceImpl) : (DeviceConnectInfo) -> SingleSource<out DeviceConnectInfo> {
    override fun invoke(info: DeviceConnectInfo): SingleSource<out DeviceConnectInfo> {
        // Overwrites the password on the passed object itself, then hands it to saveConnectInfo.
        info.password = password
        return sunMuDevice.mConnectInfoImpl.saveConnectInfo(info)
    }
}
