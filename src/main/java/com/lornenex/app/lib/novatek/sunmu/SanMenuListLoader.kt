/*
 * Chooses and parses the menu-list XML for the connected device as a deferred observable built
 * with impl.createObservableOnSubscribe. The lowercased SSID is tested for S2, then X4S, and every
 * other model falls back to the n4 files. Each model also has a separate multi-camera file. On
 * subscription it emits one SanMenuModuleList and completes.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.config.CmdCodeSan
import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.DeviceConnectInfo
import com.lornenex.app.lib.device.module.SanMenuModuleList
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import com.lornenex.app.lib.device.utils.SanDeviceUtils

/**
 * 加载设备菜单列表（根据设备类型和是否多路摄像加载不同 XML 文件）
 */
internal class SanMenuListLoader(
    private val impl: SunMuDeviceImpl,
    private val mCommonInfo: CommonInfo
) : Function<DeviceConnectInfo, ObservableSource<out SanMenuModuleList>> {

    @Throws(Exception::class)
    override fun apply(connectInfo: DeviceConnectInfo): ObservableSource<out SanMenuModuleList> {
        val onSubscribe = impl.createObservableOnSubscribe<SanMenuModuleList> { emitter ->
            var xmlFileName: String?
            try {
                xmlFileName = connectInfo.ssid.lowercase()
                // A null CommonInfo value leaves the shared CmdCodeSan.isMulCam flag as it was;
                // any other value sets it, true only for "1". SanDeviceSettingInfoMapper later
                // reads the same flag when choosing pipCount.
                if (mCommonInfo.value != null) {
                    CmdCodeSan.isMulCam = mCommonInfo.value == "1"
                }
                // The variable is reused: it held the lowercased SSID for the model checks, and
                // now takes readFile's result, which parserData reads as XML.
                xmlFileName = if (SanDeviceUtils.isS2(xmlFileName)) {
                    if (CmdCodeSan.isMulCam) {
                        impl.readFile("menu_list_s2_mul.xml")
                    } else {
                        impl.readFile("menu_list_s2.xml")
                    }
                } else if (SanDeviceUtils.isX4S(xmlFileName)) {
                    if (CmdCodeSan.isMulCam) {
                        impl.readFile("menu_list_x4s_mul.xml")
                    } else {
                        impl.readFile("menu_list_x4s.xml")
                    }
                } else {
                    if (CmdCodeSan.isMulCam) {
                        impl.readFile("menu_list_n4_mul.xml")
                    } else {
                        impl.readFile("menu_list_n4.xml")
                    }
                }
                emitter.onNext(impl.parserData(SanMenuModuleList::class.java, xmlFileName))
                emitter.onComplete()
            } catch (e: Exception) {
                // Errors go downstream only while a subscriber is still attached; after disposal
                // they are only printed.
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                } else {
                    e.printStackTrace()
                }
                SanMenuModuleList()
            }
        }
        return onSubscribe
    }
}
