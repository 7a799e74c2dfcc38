package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.utils.SanDeviceUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

/**
 * Emits the time zone index to send for the given WiFi name.
 */
object GmtParStep : (String) -> ObservableSource<out String> {
    override fun invoke(parkingMode: String): ObservableSource<out String> {
        val gmtPar = DeviceTimeZone.GMTPar
        var gmtParStr = gmtPar.toString()
        // Except on X4S, a positive zone offset is sent one lower.
        if (!SanDeviceUtils.isX4S(parkingMode)) {
            gmtParStr = if (gmtPar > 0) (gmtPar - 1).toString() else gmtPar.toString()
        }
        return Observable.just(gmtParStr)
    }
}
