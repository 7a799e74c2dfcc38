/*
 * Ignores the reply body from the set-day command and returns device.syncTime(parValue), the step
 * that SetDayStep chains after CMD_SET_DAY.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.CommonInfo
import io.reactivex.rxjava3.core.ObservableSource
import okhttp3.ResponseBody

class SyncTimeStep(val device: SunMuDeviceImpl, val parValue: String) :
    (ResponseBody) -> ObservableSource<out CommonInfo> {
    override fun invoke(body: ResponseBody): ObservableSource<out CommonInfo> {
        return device.syncTime(parValue)
    }

}
