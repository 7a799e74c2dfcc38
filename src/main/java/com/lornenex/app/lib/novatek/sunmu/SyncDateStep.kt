/*
 * Starts the date and time sync: it either sends 3104 with parValue or skips that, then always
 * goes on to SetDayStep, which sets the day and then the time.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.CommonInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

class SyncDateStep(val count: Long, val device: SunMuDeviceImpl) :
    (String) -> ObservableSource<out CommonInfo> {
    override fun invoke(parValue: String): ObservableSource<out CommonInfo> {
        // The skip branch emits an empty CommonInfo when count is 0 or parValue is "-1"; for
        // example, count 3 with parValue "8" sends 3104 with par "8". Each branch is a lambda
        // called at once, so only the chosen Observable is built.
        return (if (count == 0L || parValue == "-1") ({
            Observable.just(
                CommonInfo()
            )
        })() else ({
            device.getCmdParams("3104", par = parValue, checkStatus = false, ignoreError = true).map(
                ParseCommonInfo(
                    device
                )
            )
        })()).flatMap(SetDayStep(device, parValue))
    }

}
