package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import com.lornenex.pro.dvr.vantrue.bean.DeviceSystemInfo
import com.solleza.vantrue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Reads the dashcam's model, firmware version and MAC address into system-information rows.
 */
class DashcamSystemInfoPresenter(context: Context) : BaseUrlPresenter<DashcamSystemInfoView>(context) {

    private val deviceManager by lazy { DeviceManagerImpl(mBuilder) }

    fun loadSystemInfo() {
        deviceManager.getFWVersion(true)
            .map { info ->
                mutableListOf(
                    DeviceSystemInfo(mContext.getString(R.string.system_info_model), info.deviceName ?: info.model),
                    DeviceSystemInfo(mContext.getString(R.string.system_info_fw_version), info.fwVersion),
                    DeviceSystemInfo(mContext.getString(R.string.system_info_mac), info.mac)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list -> ifViewAttached { it.showSystemInfo(list) } },
                { err -> ifViewAttached { it.showError(-1, err.message, err) } })
    }
}
