/*
 * Keeps the WiFi records as one JSON array under connect_info in the device preferences, reading
 * the whole list on each call and writing it back whole. Lookups scan that list for the selected
 * record or a matching ssid, and fall back to an empty DeviceConnectInfo instead of null. Saving,
 * updating and resetting all end in saveConnectInfo. Each Observable is built with fromCallable,
 * so its work runs only when it is subscribed.
 */
package com.lornenex.app.lib.device.control

import com.lornenex.app.lib.device.control.api.ConnectInfo
import com.lornenex.app.lib.device.module.DeviceConnectInfo
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.core.Observable

/**
 * WiFi records of the dashcams, one per name; the one in use is the selected one.
 */
class ConnectInfoImpl(builder: AbNetDelegate.Builder) : ConnectInfo {
    private val mStore = DeviceStore(builder.mContext)

    private fun all(): MutableList<DeviceConnectInfo> =
        mStore.readList(KEY, Array<DeviceConnectInfo>::class.java)

    override fun getConnectInfo(): DeviceConnectInfo =
        all().firstOrNull { it.isSelected } ?: DeviceConnectInfo()

    override fun getCurrentDevice(): DeviceConnectInfo = getConnectInfo()

    override fun queryConnectInfo(): Observable<DeviceConnectInfo> =
        Observable.fromCallable { getConnectInfo() }

    override fun getConnectInfoBySsid(ssid: String): Observable<DeviceConnectInfo> =
        Observable.fromCallable { all().firstOrNull { it.ssid == ssid } ?: DeviceConnectInfo() }

    override fun saveConnectInfo(info: DeviceConnectInfo): Observable<DeviceConnectInfo> =
        Observable.fromCallable {
            // A name keeps one record: the old record of the same ssid is dropped, the rest lose
            // their selection, and info is appended as the only selected one. For example, stored
            // [A selected, B] and saving B gives [A, B selected].
            val list = all().filter { it.ssid != info.ssid }
            list.forEach { it.isSelected = false }
            info.isSelected = true
            // A record that already carries a creation time keeps it.
            if (info.createTime == 0L) {
                info.createTime = System.currentTimeMillis()
            }
            mStore.write(KEY, list + info)
            info
        }

    override fun updateConnectInfo(info: DeviceConnectInfo): Observable<DeviceConnectInfo> =
        saveConnectInfo(info)

    override fun resetConnectInfo(info: DeviceConnectInfo): Observable<DeviceConnectInfo> {
        // Stamping first means saveConnectInfo sees a non-zero time and keeps this new one.
        info.createTime = System.currentTimeMillis()
        return saveConnectInfo(info)
    }

    companion object {
        private const val KEY = "connect_info"
    }
}
