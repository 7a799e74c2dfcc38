/*
 * Parses the device's current setting values into an ordered map from command code to status, and
 * derives PIP state for S2 devices. The body is parsed first, then getSanMenuList and
 * queryConnectInfo run in nested flatMaps, with the latter supplying the SSID. The finished map is
 * stored on impl.mSettingValue and emitted once. Along the way, currentPip, currentPipStyle and
 * pipCount are updated on the shared impl.
 */
package com.lornenex.app.lib.novatek.sunmu

import android.util.Log
import com.lornenex.app.lib.device.config.CmdCodeSan
import com.lornenex.app.lib.device.module.SanWiFiMenuValueInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody
import com.lornenex.app.lib.device.utils.SanDeviceUtils
import com.lordenor.lib.utils.LogUtils

/**
 * 解析设备设置项当前值，带 PIP 侦测逻辑
 */
internal class SanDeviceSettingInfoMapper(
    private val impl: SunMuDeviceImpl
) : Function<ResponseBody, ObservableSource<out Map<String, String>>> {

    @Throws(Exception::class)
    override fun apply(body: ResponseBody): ObservableSource<out Map<String, String>> {
        val classOfT: Class<SanWiFiMenuValueInfo> = SanWiFiMenuValueInfo::class.java
        return impl.rxJavaParserData(classOfT, body, false)
            .flatMap { sanWiFiMenuValueInfo ->
                impl.getSanMenuList()
                    .flatMap { info ->
                        impl.mConnectInfoImpl.queryConnectInfo()
                            .flatMap { connectInfo ->
                                val resultMap = LinkedHashMap<String, String>()
                                // cmd and status are parallel arrays, and the pair at index i
                                // becomes one entry. A repeated code overwrites the earlier value
                                // but keeps its first position in the LinkedHashMap. If status is
                                // shorter than cmd, indexing throws and the map keeps what was
                                // added so far.
                                try {
                                    for (i in sanWiFiMenuValueInfo.cmd.indices) {
                                        val cmd = sanWiFiMenuValueInfo.cmd[i]
                                        val status = sanWiFiMenuValueInfo.status[i]
                                        resultMap[cmd] = status
                                    }
                                    // A missing 3028 entry gives 0. A non-numeric value throws
                                    // NumberFormatException, which leaves currentPip unchanged and
                                    // skips the S2 block.
                                    impl.currentPip = resultMap["3028"]?.toInt() ?: 0
                                    if (SanDeviceUtils.isS2(connectInfo.ssid)) {
                                        val currentSettingPipInfo = resultMap["2002"]
                                        if (currentSettingPipInfo != null) {
                                            impl.currentPipStyle = currentSettingPipInfo
                                        }
                                        when {
                                            // Kotlin's nullable equals makes a null 2002 value
                                            // match no branch, so pipCount and the 200201/200202
                                            // entries stay untouched. For style "0", pipCount is 7
                                            // with multiple cameras and 4 otherwise.
                                            currentSettingPipInfo.equals("0") -> {
                                                impl.pipCount = 7
                                                if (!CmdCodeSan.isMulCam) {
                                                    impl.pipCount = 4
                                                }
                                                // Both synthetic keys get the prefixed value, e.g.
                                                // 2132 = "1" yields "2132+1", the same form
                                                // SanSettingInfoListLoader gives its option indexes.
                                                // An absent 2132 yields "2132+null".
                                                resultMap["200201"] = "2132+" + resultMap["2132"]
                                                resultMap["200202"] = "2132+" + resultMap["2132"]
                                            }

                                            currentSettingPipInfo.equals("1") -> {
                                                impl.pipCount = 4
                                                resultMap["200201"] = "3120+" + resultMap["3120"]
                                                resultMap["200202"] = "3120+" + resultMap["3120"]
                                            }

                                            currentSettingPipInfo.equals("2") -> {
                                                impl.pipCount = 1
                                                resultMap["200201"] = "3122+" + resultMap["3122"]
                                                resultMap["200202"] = "3122+" + resultMap["3122"]
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Parse failures are logged but not propagated. The partial map
                                    // is still stored and emitted.
                                    LogUtils.e("数据解析", "当前设备：${impl.mDeviceInfoImpl.getDeviceInfo()}\n${Log.getStackTraceString(e)}")
                                    e.printStackTrace()
                                }
                                impl.mSettingValue = resultMap
                                return@flatMap Observable.just<Map<String, String>>(resultMap)
                            }
                    }
            }
    }
}
