/*
 * Reads the whole reply body as a string and parses it into CommonInfo through the device, the
 * same code as ParseCommonInfo.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.CommonInfo
import okhttp3.ResponseBody

class ParseDeviceInfo(val device: SunMuDeviceImpl) : (ResponseBody) -> CommonInfo {
    override fun invoke(body: ResponseBody): CommonInfo = device.parserData(CommonInfo::class.java, body.string())
}
