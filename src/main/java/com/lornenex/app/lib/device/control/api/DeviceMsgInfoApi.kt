package com.lornenex.app.lib.device.control.api

import com.lornenex.app.lib.device.module.DashcamResultInfo
import io.reactivex.rxjava3.core.Observable

/**
 * Status messages that arrive while no screen shows them: they are kept and read back later.
 */
interface DeviceMsgInfoApi {
    fun handleResult(resultInfo: DashcamResultInfo)
    /** The kept messages, oldest first; reading them empties the store. */
    fun queryDeviceMsg(): Observable<List<DashcamResultInfo>>
    /** Drops what was kept from an earlier connection. */
    fun loadDeviceMsgInfo(): Observable<Unit>
}

typealias DeviceMsgInfo = DeviceMsgInfoApi
