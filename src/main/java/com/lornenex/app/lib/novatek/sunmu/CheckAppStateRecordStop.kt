package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.RecordState
import l5.SingleSource

internal class CheckAppStateRecordStop(private val sunMuDevice: SunMuDeviceImpl) :
    (Long) -> SingleSource<out CommonInfo> {
    /**
     * The incoming Long is ignored; each emission just sends a record STOP command.
     */
    override fun invoke(value: Long): SingleSource<out CommonInfo> =
        sunMuDevice.setRecordState(RecordState.STOP)
}
