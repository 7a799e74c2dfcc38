package com.lornenex.app.lib.novatek.sunmu

import config.SettingManager
import io.reactivex.rxjava3.core.ObservableSource
import okhttp3.ResponseBody

/**
 * Reads the parking mode setting before the 6002 reply is checked.
 */
class JpKeywordLoad(val device: SunMuDeviceImpl, val info: Unit) : (ResponseBody) -> ObservableSource<out Unit> {

    override fun invoke(body: ResponseBody): ObservableSource<out Unit> =
        SettingManager.getInstance(device.mContext).getParkingMode().flatMap(JpKeywordCheck(device, body, info))
}
