/*
 * Builds three labelled rows (model, firmware version, MAC) from one firmware-version read and
 * hands them to the view on the main thread; DashcamSystemInfoPresenter always passes true as the
 * reset flag of that read.
 */
package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.DeviceSystemInfo
import com.solleza.vantrue.R

/**
 * Reads the dashcam's model, firmware version and MAC address into system-information rows.
 */
open class SystemInfoPresenter<V : DashcamSystemInfoView>(context: Context, private val reset: Boolean) :
    SettingPresenter<V>(context) {

    fun loadSystemInfo() {
        // The model row shows deviceName and falls back to model only when deviceName is null.
        observe(deviceManager.getFWVersion(reset).map { info ->
            mutableListOf(
                DeviceSystemInfo(mContext.getString(R.string.system_info_model), info.deviceName ?: info.model),
                DeviceSystemInfo(mContext.getString(R.string.system_info_fw_version), info.fwVersion),
                DeviceSystemInfo(mContext.getString(R.string.system_info_mac), info.mac)
            )
        }) { list -> ifViewAttached { it.showSystemInfo(list) } }
    }
}

class DashcamSystemInfoPresenter(context: Context) : SystemInfoPresenter<DashcamSystemInfoView>(context, true)
