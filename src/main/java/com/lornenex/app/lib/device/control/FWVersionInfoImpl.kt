/*
 * Stores one firmware record per dashcam under fw_version_ followed by its name, as JSON in the
 * device preferences. saveInfo starts from the stored record unless told to reset, then overwrites
 * its fields and stamps the current time. A null ssid makes the key fw_version_null, so every
 * unnamed dashcam shares that key.
 */
package com.lornenex.app.lib.device.control

import com.lornenex.app.lib.device.control.api.FWVersionInfoApi
import com.lornenex.app.lib.device.module.FWVersionInfo
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.core.Observable

/**
 * The firmware version of each dashcam, kept by WiFi name.
 */
class FWVersionInfoImpl(builder: AbNetDelegate.Builder) : FWVersionInfoApi {
    private val mStore = DeviceStore(builder.mContext)

    override fun saveInfo(mac: String?, ssid: String?, fw: String?, isReset: Boolean): Observable<FWVersionInfo> =
        Observable.fromCallable {
            // With isReset the stored record is ignored, so any field not set below keeps
            // FWVersionInfo's defaults.
            val info = (if (isReset) null else getFwVersionInfo(ssid)) ?: FWVersionInfo()
            info.mac = mac
            info.deviceName = ssid
            info.fwVersion = fw
            info.createTime = System.currentTimeMillis()
            mStore.write(KEY + ssid, info)
            info
        }

    override fun resetFwVersionInfo(info: FWVersionInfo): Observable<FWVersionInfo> =
        Observable.fromCallable {
            // Written exactly as given under its deviceName, with no new time stamp.
            mStore.write(KEY + info.deviceName, info)
            info
        }

    override fun getFwVersionInfo(ssid: String?): FWVersionInfo? =
        mStore.read(KEY + ssid, FWVersionInfo::class.java)

    companion object {
        private const val KEY = "fw_version_"
    }
}

/** Builds the firmware record store of a builder's device. */
fun AbNetDelegate.Builder.createFWVersionInfoImpl(): FWVersionInfoApi = FWVersionInfoImpl(this)
