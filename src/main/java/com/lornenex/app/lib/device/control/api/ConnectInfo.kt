package com.lornenex.app.lib.device.control.api

import com.lornenex.app.lib.device.module.DeviceConnectInfo
import io.reactivex.rxjava3.core.Observable

/**
 * The WiFi records of the dashcams the phone has joined: name, password and which one is in use.
 */
interface ConnectInfo {
    /** The record in use; an empty record when there is none. */
    fun getConnectInfo(): DeviceConnectInfo
    fun getCurrentDevice(): DeviceConnectInfo
    fun queryConnectInfo(): Observable<DeviceConnectInfo>
    fun getConnectInfoBySsid(ssid: String): Observable<DeviceConnectInfo>
    /** Stores the record and makes it the one in use. */
    fun saveConnectInfo(info: DeviceConnectInfo): Observable<DeviceConnectInfo>
    fun updateConnectInfo(info: DeviceConnectInfo): Observable<DeviceConnectInfo>
    /** Stores the record as a new one, dropping what was stored under its name. */
    fun resetConnectInfo(info: DeviceConnectInfo): Observable<DeviceConnectInfo>
}
