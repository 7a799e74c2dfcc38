package com.lornenex.pro.dvr.vantrue.mvp.device

import android.content.Context
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Reads the plate number (2204: Value the plate's language, String the plate) and writes a new
 * one as the text of 2104.
 */
class PlateNumberPresenter(context: Context) : DeviceSettingPresenter<PlateNumberView>(context) {

    fun loadPlateNumber() {
        deviceManager.getPlateNumber()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info ->
                ifViewAttached { it.showPlateNumber(info.value?.toIntOrNull() ?: 0, info.string ?: "") }
            }, { err -> ifViewAttached { it.showError(-1, err.message, err) } })
    }

    fun savePlateNumber(plateNumber: String) {
        write("2104", "", plateNumber, failed = { err ->
            ifViewAttached {
                it.showLoading()
                it.showError(-1, err.message, err)
            }
        }) {
            ifViewAttached { it.hideLoading() }
        }
    }
}
