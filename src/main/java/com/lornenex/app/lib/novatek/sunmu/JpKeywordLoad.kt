package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.utils.AppHelper
import io.reactivex.rxjava3.core.ObservableSource
import okhttp3.ResponseBody

/**
 * Reads the current WiFi name before the 6002 reply is checked.
 */
class JpKeywordLoad(val device: SunMuDeviceImpl, val info: Unit) : (ResponseBody) -> ObservableSource<out Unit> {

    override fun invoke(body: ResponseBody): ObservableSource<out Unit> =
        AppHelper.getInstance(device.mContext).getCurrentSsid().flatMap(JpKeywordCheck(device, body, info))
}
