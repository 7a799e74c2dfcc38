package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import com.lornenex.pro.dvr.vantrue.bean.PlateNumberData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Reads the plate number (2204: its String the plate, its Value the plate's language) and writes
 * a new one (2104).
 */
class SetPlateNumberPresenter(context: Context) : BaseUrlPresenter<SetPlateNumberView>(context) {

    private val deviceManager by lazy { DeviceManagerImpl(mBuilder) }

    fun loadPlateNumber() {
        deviceManager.getPlateNumber()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info ->
                ifViewAttached { it.showPlateNumber(PlateNumberData(info.string ?: "", info.value?.toIntOrNull() ?: 0)) }
            }, { err -> ifViewAttached { it.showError(-1, err.message, err) } })
    }

    fun savePlateNumber(number: String) {
        ifViewAttached { it.showLoading(SettingPresenter.LOADING_DIALOG, true, -1, false) }
        deviceManager.deviceSetting("2104", "", number)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ifViewAttached { it.hideLoading(SettingPresenter.LOADING_DIALOG, true, null) }
            }, { err ->
                ifViewAttached {
                    it.showError(-1, err.message, err)
                    it.hideLoading(SettingPresenter.LOADING_DIALOG, false, err)
                }
            })
    }
}
