/*
 * Keeps dashcam records as one JSON array under device_info_list in the device preferences, read
 * whole and written whole on each call. Lookups fall back to an empty DeviceInfo instead of null.
 * Command support joins two other stores: the selected connection record supplies the ssid, and
 * the command store counts the command under that name.
 */
package com.lornenex.app.lib.device.control

import com.lornenex.app.lib.device.control.api.DeviceCmdInfoApi
import com.lornenex.app.lib.device.control.api.DeviceInfoApi
import com.lornenex.app.lib.device.module.DeviceInfo
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.core.Observable

/**
 * What each dashcam reported of itself, one record per WiFi name; the one in use is the selected
 * one.
 */
class DeviceInfoImpl(builder: AbNetDelegate.Builder) : DeviceInfoApi {
    private val mStore = DeviceStore(builder.mContext)
    private val mCmdInfo: DeviceCmdInfoApi = DeviceCmdInfoImpl(builder)
    private val mConnectInfo = ConnectInfoImpl(builder)

    private fun all(): MutableList<DeviceInfo> = mStore.readList(KEY, Array<DeviceInfo>::class.java)

    /**
     * Sorted newest first by createTime, so records stamped 0 come last.
     */
    override fun getDeviceList(): Observable<List<DeviceInfo>> =
        Observable.fromCallable { all().sortedByDescending { it.createTime } }

    /**
     * Because of defer, the selected connection is read when the Observable is subscribed, not
     * when it is built.
     */
    override fun getDeviceSupportByCmd(cmd: String): Observable<Boolean> =
        Observable.defer { mCmdInfo.isSupportCmd(cmd, mConnectInfo.getConnectInfo().ssid) }

    override fun checkCommandSupport(cmd: String): Observable<Boolean> = getDeviceSupportByCmd(cmd)

    override fun deleteDevice(ssid: String, mac: String): Observable<DeviceInfo> =
        Observable.fromCallable {
            val list = all()
            // A record matches on its name or on its MAC. The first match is returned, but the
            // filter removes every record matching either one. For example, ssid A with mac m2
            // deletes both (A, m1) and (B, m2).
            val info = list.firstOrNull { it.ssId == ssid || it.mac == mac } ?: DeviceInfo()
            mStore.write(KEY, list.filter { it.ssId != ssid && it.mac != mac })
            info
        }

    override fun getDeviceInfo(ssid: String): Observable<DeviceInfo> = getDeviceInfoBySsid(ssid)

    override fun getDeviceInfoBySsid(ssid: String): Observable<DeviceInfo> =
        Observable.fromCallable { all().firstOrNull { it.ssId == ssid } ?: DeviceInfo() }

    override fun getDeviceInfo(): DeviceInfo = all().firstOrNull { it.isSelected } ?: DeviceInfo()

    override fun currentWifi(): DeviceInfo = getDeviceInfo()

    override fun resetDeviceInfo(info: DeviceInfo): Observable<DeviceInfo> =
        Observable.fromCallable {
            // Same rule as the connection store: a record of the same name is replaced, the new
            // one is appended as the only selected one, and an existing createTime is kept.
            val list = all().filter { it.ssId != info.ssId }
            list.forEach { it.isSelected = false }
            info.isSelected = true
            if (info.createTime == 0L) {
                info.createTime = System.currentTimeMillis()
            }
            mStore.write(KEY, list + info)
            info
        }

    companion object {
        private const val KEY = "device_info_list"
    }
}

/** The device-info repository under the name the receivers use. */
typealias ControlApiImpl = DeviceInfoImpl
