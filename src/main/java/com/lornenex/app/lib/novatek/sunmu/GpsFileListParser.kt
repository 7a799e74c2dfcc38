package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.DeviceGPSFileInfo
import o9.ResponseBody

internal class GpsFileListParser(private val sunMuDevice: SunMuDeviceImpl) : (ResponseBody) -> DeviceGPSFileInfo {
    override fun invoke(response: ResponseBody): DeviceGPSFileInfo {
        // Escapes ampersands before parsing, since a bare & is invalid in XML.
        val xml = response.string().replace("&", "&amp;")
        return sunMuDevice.parserData(DeviceGPSFileInfo::class.java, xml)
    }
}
