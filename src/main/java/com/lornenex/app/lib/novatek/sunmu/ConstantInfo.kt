/*
 * Wraps a fixed CommonInfo as a function that ignores its DeviceConnectInfo argument and always
 * returns that same instance.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.DeviceConnectInfo

class ConstantInfo(val info: CommonInfo) : (DeviceConnectInfo) -> CommonInfo {
    override fun invoke(info: DeviceConnectInfo): CommonInfo {
        return this.info
    }
}
