/*
 * Adjusts a camera-count reply in place and emits that same CommonInfo object. It records on
 * CmdCodeSan.isMulCam whether the reply's value is "1". It then rewrites the value, and for X4S
 * the device's pipCount, according to the mode string.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.config.CmdCodeSan
import com.lornenex.app.lib.device.module.CommonInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import com.lornenex.app.lib.device.utils.SanDeviceUtils

internal class InternalCameraNumHandler(
    private val result: CommonInfo,
    private val sunMuDevice: SunMuDeviceImpl) : (String) -> ObservableSource<out CommonInfo> {
    override fun invoke(mode: String): ObservableSource<out CommonInfo> {
        // A null value leaves isMulCam as an earlier call left it, and the mode checks below read
        // that carried value.
        if (result.value != null) {
            // a reported value of "1" marks a multi-camera device
            val isdual = result.value == "1"
            CmdCodeSan.isMulCam = isdual
        }
        // S2 and N4 always set value 2; X4S sets pipCount 3 and value 2 only on multi-camera
        // devices.
        if (SanDeviceUtils.isS2(mode)) {
            if (CmdCodeSan.isMulCam) { result.value = "2"
            } else { result.value = "2" }
        } else if (SanDeviceUtils.isX4S(mode)) {
            if (CmdCodeSan.isMulCam) { sunMuDevice.pipCount = 3
                result.value = "2"
            }
        } else if (SanDeviceUtils.isN4(mode)) {
            result.value = "2"
        }
        // A mode that matches none of the three checks returns the result with its value as
        // received.
        return Observable.just(result)
    }
}
