/*
 * Takes the device's supported command list and sets the shared CmdCodeSan flag for whether code
 * 6002 is present. It then passes the list and the connected SSID to
 * mDeviceCmdInfoImpl.buildSupport, whose observable continues the chain.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.config.CmdCodeSan
import com.lornenex.app.lib.device.module.DeviceConnectInfo
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * 根据设备支持的命令列表设置 Socket 支持标记，并连同 SSID 交给命令信息模块处理
 */
internal class CmdSupportChecker(
    private val impl: SunMuDeviceImpl,
    private val wifiInfo: DeviceConnectInfo
) : Function<List<String>, ObservableSource<out Unit>> {

    @Throws(Exception::class)
    override fun apply(list: List<String>): ObservableSource<out Unit> {
        CmdCodeSan.supportSocketForSunMu = list.contains("6002")
        return impl.mDeviceCmdInfoImpl.buildSupport(list, wifiInfo.ssid)
    }
}
