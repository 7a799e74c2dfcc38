/*
 * Ignores the incoming Long and returns the device's request to set its record state to STOP.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.RecordState
import io.reactivex.rxjava3.core.ObservableSource

internal class CheckAppStateRecordStop(private val sunMuDevice: SunMuDeviceImpl) :
    (Long) -> ObservableSource<out CommonInfo> {
    override fun invoke(value: Long): ObservableSource<out CommonInfo> =
        sunMuDevice.setRecordState(RecordState.STOP)
}
