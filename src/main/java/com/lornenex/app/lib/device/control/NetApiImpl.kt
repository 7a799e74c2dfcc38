package com.lornenex.app.lib.device.control

import com.lornenex.app.lib.device.control.api.NetApi
import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.core.Observable

/**
 * Hands back, one at a time, the messages the background store kept while the app was away; the
 * store keeps those of the connected dashcam only, so [ssId] just names which one is asked for.
 */
class NetApiImpl(builder: AbNetDelegate.Builder) : NetApi {
    private val mMsgInfo = DeviceMsgInfoImpl(builder)

    override fun queryDashcamResult(ssId: String): Observable<DashcamResultInfo> =
        mMsgInfo.queryDeviceMsg().flatMapIterable { it }
}
