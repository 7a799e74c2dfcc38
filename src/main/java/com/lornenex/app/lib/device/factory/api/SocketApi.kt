package com.lornenex.app.lib.device.factory.api

import com.lornenex.app.lib.device.module.DashcamResultInfo
import io.reactivex.rxjava3.core.Observable

/**
 * The dashcam's status channel: a socket it pushes messages on, kept alive by a heartbeat
 * command.
 */
interface SocketApi {
    fun isRunning(): Boolean
    fun startConnectSocket(): Observable<Boolean>
    fun stopConnectSocket()
    fun receiveMsg(): Observable<DashcamResultInfo>
    fun sendHeartBeatToSocket(): Observable<DashcamResultInfo>
}

/** The managers name the socket interface DeviceSocket. */
typealias DeviceSocket = SocketApi
