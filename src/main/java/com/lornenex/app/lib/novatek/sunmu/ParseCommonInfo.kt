/*
 * Turns an HTTP reply into CommonInfo by reading the whole body as a string and passing it to the
 * device's parserData.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.CommonInfo
import okhttp3.ResponseBody

class ParseCommonInfo(val device: SunMuDeviceImpl) : (ResponseBody) -> CommonInfo {
    override fun invoke(body: ResponseBody): CommonInfo = device.parserData(CommonInfo::class.java, body.string())

}
