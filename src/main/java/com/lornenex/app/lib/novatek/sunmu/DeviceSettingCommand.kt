package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.CommonInfo
import l5.Single
import l5.SingleSource
import o9.ResponseBody

internal class DeviceSettingCommand(
    private val cmd: String,
    private val par: String,
    private val sunMuDevice: SunMuDeviceImpl) : (ResponseBody) -> SingleSource<out CommonInfo> {
    override fun invoke(body: ResponseBody): SingleSource<out CommonInfo> =
        if (cmd == "3116" && par == "1") {
            sunMuDevice.refreshDeviceState(true)
        } else {
            Single.just(sunMuDevice.parserData(CommonInfo::class.java, body.string()))
        }
}
