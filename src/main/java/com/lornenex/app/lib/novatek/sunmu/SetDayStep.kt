/*
 * Sends today's date to the device with CMD_SET_DAY, then hands the reply to SyncTimeStep, which
 * carries the same parValue on to the time sync.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.CommonInfo
import io.reactivex.rxjava3.core.ObservableSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SetDayStep(val device: SunMuDeviceImpl, val parValue: String) :
    (CommonInfo) -> ObservableSource<out CommonInfo> {
    override fun invoke(info: CommonInfo): ObservableSource<out CommonInfo> {
        // Locale.US keeps the yyyy-MM-dd digits fixed whatever the phone's locale is; the incoming
        // info is not used at all.
        val currentDateAndTime = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            .format(Date())
        return device.getCmdParams("CMD_SET_DAY", str = currentDateAndTime, ignoreError = true)
            .flatMap(SyncTimeStep(device, parValue))
    }

}
