/*
 * Handles the device's reply to a setting command: for cmd "3116" with par "1" the reply is
 * ignored and device state is refreshed, otherwise the body is parsed into CommonInfo.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.CommonInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import okhttp3.ResponseBody

internal class DeviceSettingCommand(
    private val cmd: String,
    private val par: String,
    private val sunMuDevice: SunMuDeviceImpl) : (ResponseBody) -> ObservableSource<out CommonInfo> {
    override fun invoke(body: ResponseBody): ObservableSource<out CommonInfo> =
        if (cmd == "3116" && par == "1") {
            sunMuDevice.refreshDeviceState(true)
        } else {
            // body.string() reads the whole body; the refresh branch never reads it.
            Observable.just(sunMuDevice.parserData(CommonInfo::class.java, body.string()))
        }
}
