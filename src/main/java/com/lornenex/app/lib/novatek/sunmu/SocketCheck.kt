/*
 * Sends the 6002 query only when CmdCodeSan.supportSocketForSunMu is set, and then JpKeywordLoad
 * reads the WiFi name and updates the JP keyword flag; otherwise the Unit passes straight through.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.config.CmdCodeSan
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

class SocketCheck(val device: SunMuDeviceImpl) :
    (Unit) -> ObservableSource<out Unit> {

    override fun invoke(info: Unit): ObservableSource<out Unit> {
        // The flag is read each time this step runs, not when it is built.
        return if (CmdCodeSan.supportSocketForSunMu) {
            device.getCmdParams("6002", checkStatus = false, ignoreError = true).flatMap(JpKeywordLoad(device, info))
        } else {
            Observable.just(info)
        }
    }
}
