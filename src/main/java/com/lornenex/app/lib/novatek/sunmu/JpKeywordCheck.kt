package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.config.CmdCodeSan
import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.utils.SanDeviceUtils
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

        if (SanDeviceUtils.isJpSsid(parkingMode)) {
            // True only on JP models and when the reply string starts with "003"; a null string
            // counts as false.
            CmdCodeSan.supportJpKeywordForSunMu = result.string?.startsWith("003") == true
        } else {
            // On other models the flag is always cleared.
            CmdCodeSan.supportJpKeywordForSunMu = false
        }

        return Observable.just(info)
    }

}
