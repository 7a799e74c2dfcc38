package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.config.CmdCodeSan
import com.lornenex.app.lib.device.module.CommonInfo
import config.isParkingMode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import okhttp3.ResponseBody

/**
 * Emits the given info unchanged and records whether the device supports the JP keyword feature.
 */
class JpKeywordCheck(val device: SunMuDeviceImpl, val body: ResponseBody, val info: Unit) :
    (String) -> ObservableSource<out Unit> {

    override fun invoke(parkingMode: String): ObservableSource<out Unit> {

        val result = device.parserData(CommonInfo::class.java, body.string())

        if (parkingMode.isParkingMode()) {
            // True only in parking mode and when the reply string starts with "003"; a null string
            // counts as false.
            CmdCodeSan.supportJpKeywordForSunMu = result.string?.startsWith("003") == true
        } else {
            // Outside parking mode the flag is always cleared.
            CmdCodeSan.supportJpKeywordForSunMu = false
        }

        return Observable.just(info)
    }

}
