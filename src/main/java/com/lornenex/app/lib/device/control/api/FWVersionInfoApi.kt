package com.lornenex.app.lib.device.control.api

import com.lornenex.app.lib.device.module.FWVersionInfo
import io.reactivex.rxjava3.core.Observable

/**
 * The firmware version each dashcam reported, kept by its WiFi name.
 */
interface FWVersionInfoApi {
    /** Stores fw as the version of the dashcam ssid; isReset replaces the stored record. */
    fun saveInfo(mac: String?, ssid: String?, fw: String?, isReset: Boolean): Observable<FWVersionInfo>
    fun resetFwVersionInfo(info: FWVersionInfo): Observable<FWVersionInfo>
    fun getFwVersionInfo(ssid: String?): FWVersionInfo?
}
