/*
 * Reads a file-list response body as text and parses it into a DashcamFileDataPackage with the
 * device's parser.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.DashcamFileDataPackage
import okhttp3.ResponseBody

internal class GpsFileListParser(private val sunMuDevice: SunMuDeviceImpl) : (ResponseBody) -> DashcamFileDataPackage {
    override fun invoke(response: ResponseBody): DashcamFileDataPackage {
        // Every "&" is escaped first so that raw ampersands in the reply do not make the XML
        // malformed.
        val xml = response.string().replace("&", "&amp;")
        return sunMuDevice.parserData(DashcamFileDataPackage::class.java, xml)
    }
}
