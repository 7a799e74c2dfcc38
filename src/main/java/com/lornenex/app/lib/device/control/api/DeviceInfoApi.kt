package com.lornenex.app.lib.device.control.api

import com.lornenex.app.lib.device.module.DeviceInfo as DashcamInfo
import io.reactivex.rxjava3.core.Observable

/**
 * The dashcams the phone knows: what each reported of itself and the commands it supports.
 */
interface DeviceInfoApi {
    fun getDeviceList(): Observable<List<DashcamInfo>>
    /** Whether the dashcam in use listed the command. */
    fun getDeviceSupportByCmd(cmd: String): Observable<Boolean>
    fun checkCommandSupport(cmd: String): Observable<Boolean>
    fun deleteDevice(ssid: String, mac: String): Observable<DashcamInfo>
    fun getDeviceInfo(ssid: String): Observable<DashcamInfo>
    fun getDeviceInfoBySsid(ssid: String): Observable<DashcamInfo>
    /** The record of the dashcam in use; an empty record when there is none. */
    fun getDeviceInfo(): DashcamInfo
    fun currentWifi(): DashcamInfo
    /** Stores the record, replacing the one of the same name, and makes it the one in use. */
    fun resetDeviceInfo(info: DashcamInfo): Observable<DashcamInfo>
}

/** The same repository under the names other callers use. */
typealias IDeviceInfo = DeviceInfoApi
typealias DeviceInfo = DeviceInfoApi
typealias ControlApi = DeviceInfoApi
