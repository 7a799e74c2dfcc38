package com.lornenex.app.lib.device.control.api

import io.reactivex.rxjava3.core.Observable

/**
 * The commands each dashcam listed as supported, kept by its WiFi name.
 */
interface DeviceCmdInfoApi {
    fun buildSupport(cmdList: List<String>, ssid: String?): Observable<Unit>
    fun countCmd(cmd: String, ssid: String?): Long
    fun isSupportCmd(cmd: String, ssid: String?): Observable<Boolean>
}
