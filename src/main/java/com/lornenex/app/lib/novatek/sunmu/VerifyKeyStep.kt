/*
 * Checks a key from the device reply by passing the CommonInfo's string and timeStamp to
 * device.verifyKey, naming the device by its MAC when one is present.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.DeviceInfo
import io.reactivex.rxjava3.core.ObservableSource

class VerifyKeyStep(val dInfo: DeviceInfo, val device: SunMuDeviceImpl, val timeStamp: Int) :
    (CommonInfo) -> ObservableSource<out Boolean> {
    override fun invoke(info: CommonInfo): ObservableSource<out Boolean> {
        // When mac is null, dInfo.string is used instead; either way the Boolean stream comes from
        // verifyKey.
        return (dInfo.mac?.let {
            device.verifyKey(
                it,
                timeStamp,
                info.string
            )
        } ?: run { device.verifyKey(dInfo.string, timeStamp, info.string) })
    }

}
