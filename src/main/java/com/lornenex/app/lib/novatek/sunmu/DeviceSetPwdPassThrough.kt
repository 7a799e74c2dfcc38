/*
 * Discards the incoming connection info and returns the CommonInfo captured at construction,
 * carrying that earlier result past this step.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.DeviceConnectInfo

internal class DeviceSetPwdPassThrough(private val info: CommonInfo) : (DeviceConnectInfo) -> CommonInfo {
    override fun invoke(deviceConnectInfo: DeviceConnectInfo): CommonInfo = info
}
