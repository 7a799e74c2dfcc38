/*
 * Reads the SD card XML from the response, caches it in shared preferences under stored_info and
 * parses it into SdCardInfo. Text containing -256 instead yields an empty object and leaves the
 * cache untouched.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.SdCardInfo
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody

/**
 * 解析 SD 卡信息（通过 HTTP 获取 XML 字符串）
 */
internal class SdInfoParser(
    private val impl: SunMuDeviceImpl
) : Function<ResponseBody, SdCardInfo> {

    @Throws(Exception::class)
    override fun apply(body: ResponseBody): SdCardInfo {
        val sdCardStr = body.string()
        val sdCardInfo: SdCardInfo
        // 响应含 -256 时返回空的 SdCardInfo
        if (!sdCardStr.contains("-256")) {
            // Raw ampersands become valid XML, but an already-escaped &amp; turns into &amp;amp;.
            val replaceData = sdCardStr.replace("&", "&amp;")
            impl.sharedPreferences.edit().putString("stored_info", replaceData).apply()
            sdCardInfo = impl.parserData(SdCardInfo::class.java, replaceData)
        } else {
            sdCardInfo = SdCardInfo()
        }
        return sdCardInfo
    }
}
