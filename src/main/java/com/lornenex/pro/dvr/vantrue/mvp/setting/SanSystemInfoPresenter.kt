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
class SanSystemInfoPresenter(private val context: Context) : BaseUrlPresenter<SanSystemInfoView>(context) {

    private val deviceManager by lazy { DeviceManagerImpl(mBuilder) }

    fun loadSystemInfo() {
        deviceManager.getFWVersion(false)
            .map { info ->
                mutableListOf(
                    DeviceSystemInfo(context.getString(R.string.system_info_model), info.deviceName),
                    DeviceSystemInfo(context.getString(R.string.system_info_fw_version), info.fwVersion),
                    DeviceSystemInfo(context.getString(R.string.system_info_mac), info.mac)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list -> ifViewAttached { it.showSystemInfo(list) } },
                { err -> ifViewAttached { it.showError(-1, err.message, err) } })
    }
}
