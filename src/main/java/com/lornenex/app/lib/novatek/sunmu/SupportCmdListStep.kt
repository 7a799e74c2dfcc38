/*
 * Queries the device's supported command list with CMD_QRY, parses it, checks it against the WiFi
 * connection info, then runs SocketCheck, so the chain ends in Unit.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.DeviceConnectInfo
import com.lornenex.app.lib.device.module.DeviceInfo
import io.reactivex.rxjava3.core.ObservableSource

class SupportCmdListStep(val device: SunMuDeviceImpl, val wifiInfo: DeviceConnectInfo) :
    (DeviceInfo) -> ObservableSource<out Unit> {
    override fun invoke(info: DeviceInfo): ObservableSource<out Unit> {
        // The incoming DeviceInfo is not used; SocketCheck runs only after CmdSupportChecker has
        // emitted.
        return device.getCmdParams("CMD_QRY")
            .map(CmdListParser(device))
            .flatMap(CmdSupportChecker(device, wifiInfo))
            .flatMap(SocketCheck(device))
    }
}
