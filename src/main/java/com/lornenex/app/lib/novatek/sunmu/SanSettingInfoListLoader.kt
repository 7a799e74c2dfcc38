/*
 * Builds the settings item list for the connected device as a deferred observable that emits one
 * SanWiFiMenuInfo. It reads menu_item_for_s2.xml for S2 SSIDs and menu_item.xml otherwise. For S2
 * it first adds two synthetic items, 200201 and 200202, whose options merge the PIP option lists
 * of codes 2132, 3120 and 3122. The result is the injected mSanSettingInfo itself, changed in
 * place, with the file's items appended after whatever it already held.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.DeviceConnectInfo
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import com.lornenex.app.lib.device.utils.SanDeviceUtils
import java.util.ArrayList

/**
 * 加载设备设置项列表（XML 文件），根据型号动态处理 PIP 合并
 */
internal class SanSettingInfoListLoader(
    private val impl: SunMuDeviceImpl,
    private val mSanSettingInfo: SanWiFiMenuInfo
) : Function<DeviceConnectInfo, ObservableSource<out SanWiFiMenuInfo>> {

    @Throws(Exception::class)
    override fun apply(connectInfo: DeviceConnectInfo): ObservableSource<out SanWiFiMenuInfo> {
        val onSubscribe = impl.createObservableOnSubscribe<SanWiFiMenuInfo> { emitter ->
            val sanSettingInfo = mSanSettingInfo
            try {
                val xmlSource =
                    if (SanDeviceUtils.isS2(connectInfo.ssid)) {
                        impl.readFile("menu_item_for_s2.xml")
                    } else {
                        impl.readFile("menu_item.xml")
                    }
                val menuInfo = impl.parserData(SanWiFiMenuInfo::class.java, xmlSource)
                if (SanDeviceUtils.isS2(connectInfo.ssid)) {
                    val pip2 = SanWiFiMenuInfo.SanItemBean().apply {
                        cmd = "200201"
                        name = ""
                        menuList = SanWiFiMenuInfo.SanItemBean.SanMenuListBean().apply {
                            option = ArrayList()
                        }
                    }
                    val pip4 = SanWiFiMenuInfo.SanItemBean().apply {
                        cmd = "200202"
                        name = ""
                        menuList = SanWiFiMenuInfo.SanItemBean.SanMenuListBean().apply {
                            option = ArrayList()
                        }
                    }
                    // The PIP source items are looked up in the injected list before this file's
                    // items are added. If that list lacks 2132, 3120 or 3122, the synthetic items
                    // get no options from it.
                    val pip1 = sanSettingInfo.itemList.firstOrNull { it.cmd == "2132" }
                    val pip2Bean = sanSettingInfo.itemList.firstOrNull { it.cmd == "3120" }
                    val pip4Bean = sanSettingInfo.itemList.firstOrNull { it.cmd == "3122" }
                    // Indexes are prefixed in place, e.g. option "1" under 3120 becomes "3120+1",
                    // which matches the values SanDeviceSettingInfoMapper writes for 200201 and
                    // 200202.
                    pip1?.menuList?.option?.forEach {
                        it.index = "2132+" + it.index
                    }
                    pip2Bean?.menuList?.option?.forEach {
                        it.index = "3120+" + it.index
                    }
                    pip4Bean?.menuList?.option?.forEach {
                        it.index = "3122+" + it.index
                    }
                    // The same option objects are added, not copies: 200201 gets the 3120 and 3122
                    // options, and 200202 gets 2132, 3120 and 3122, in that order.
                    pip2Bean?.menuList?.option?.let { pip2.menuList.option.addAll(it) }
                    pip4Bean?.menuList?.option?.let { pip2.menuList.option.addAll(it) }
                    pip1?.menuList?.option?.let { pip4.menuList.option.addAll(it) }
                    pip2Bean?.menuList?.option?.let { pip4.menuList.option.addAll(it) }
                    pip4Bean?.menuList?.option?.let { pip4.menuList.option.addAll(it) }
                    sanSettingInfo.itemList.also {
                        it.add(pip2)
                        it.add(pip4)
                    }
                }
                sanSettingInfo.itemList.addAll(menuInfo.itemList)
                emitter.onNext(sanSettingInfo)
                emitter.onComplete()
            } catch (e: Exception) {
                // After disposal the error goes to impl.reportLog instead of the subscriber.
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                } else {
                    impl.reportLog(null, e)
                }
            }
        }
        return onSubscribe
    }
}
