package com.lornenex.app.lib.device.control

import com.lornenex.app.lib.device.control.api.DeviceMsgInfoApi
import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.core.Observable

/**
 * Keeps the status messages that arrive while the app is in the background.
 */
class DeviceMsgInfoImpl(builder: AbNetDelegate.Builder) : DeviceMsgInfoApi {

    override fun handleResult(resultInfo: DashcamResultInfo) {
        synchronized(sMessages) { sMessages.add(resultInfo) }
    }

    override fun queryDeviceMsg(): Observable<List<DashcamResultInfo>> =
        Observable.fromCallable {
            synchronized(sMessages) { sMessages.toList().also { sMessages.clear() } }
        }

    override fun loadDeviceMsgInfo(): Observable<Unit> =
        Observable.fromCallable { synchronized(sMessages) { sMessages.clear() } }

    companion object {
        private val sMessages = mutableListOf<DashcamResultInfo>()
    }
}

/** Builds the background message store of a builder's device. */
fun AbNetDelegate.Builder.createDeviceMsgInfoImpl(): DeviceMsgInfoApi = DeviceMsgInfoImpl(this)
