package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.config.CmdCodeSan
import com.lornenex.app.lib.device.module.CommonInfo
import l5.Single
import l5.SingleSource
import util.ParkingModeChecker

internal class InternalCameraNumHandler(
    private val result: CommonInfo,
    private val sunMuDevice: SunMuDeviceImpl) : (String) -> SingleSource<out CommonInfo> {
    override fun invoke(mode: String): SingleSource<out CommonInfo> {
        // A null value leaves the global isMulCam flag as it was.
        if (result.value != null) {
            // a reported value of "1" marks a multi-camera device
            val isdual = result.value == "1"
            CmdCodeSan.isMulCam = isdual
        }
        // Modes A and C always set value 2; mode B sets pipCount 3 and value 2 only on
        // multi-camera devices.
        if (ParkingModeChecker.isModeA(mode)) {
            if (CmdCodeSan.isMulCam) { result.value = "2"
            } else { result.value = "2" }
        } else if (ParkingModeChecker.isModeB(mode)) {
            if (CmdCodeSan.isMulCam) { sunMuDevice.pipCount = 3
                result.value = "2"
            }
        } else if (ParkingModeChecker.isModeC(mode)) {
            result.value = "2"
        }
        // Returns the same result object, mutated in place.
        return Single.just(result)
    }
}
