/*
 * Compares an SSID with the one stored in the connection info, failing with DeviceWifiException
 * when they differ and emitting one Unit when they match.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.exception.DeviceWifiException
import com.lornenex.app.lib.device.module.DeviceConnectInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

internal class CheckAppStateSsidCheck(private val connectInfo: DeviceConnectInfo) :
    (String) -> ObservableSource<out Unit> {
    override fun invoke(ssid: String): ObservableSource<out Unit> {
        // A null stored ssid never equals the non-null argument, so it also errors.
        return if (connectInfo.ssid != ssid) {
            Observable.error(DeviceWifiException())
        } else {
            Observable.just(Unit)
        }
    }
}
