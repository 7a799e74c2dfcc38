package com.lornenex.app.lib.novatek.sunmu

import config.isParkingMode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

/**
 * Always emits the raw offset as text, whatever the parking mode.
 */
object GmtParStep : (String) -> ObservableSource<out String> {
    override fun invoke(parkingMode: String): ObservableSource<out String> {
        val gmtPar = DeviceTimeZone.GMTPar
        // The adjusted offset is computed but not used; the raw offset is emitted.
        if (!parkingMode.isParkingMode()) {
            if (gmtPar > 0) (gmtPar - 1).toString() else gmtPar.toString()
        }
        return Observable.just(gmtPar.toString())
    }
}
