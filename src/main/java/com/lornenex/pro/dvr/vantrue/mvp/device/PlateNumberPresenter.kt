package com.lornenex.pro.dvr.vantrue.mvp.device

import android.content.Context

/**
 * Reads the plate number (2204: Value the plate's language, String the plate) and writes a new
 * one as the text of 2104.
 */
class PlateNumberPresenter(context: Context) : DeviceSettingPresenter<PlateNumberView>(context) {

    fun loadPlateNumber() {
        observe(deviceManager.getPlateNumber()) { info ->
            ifViewAttached { it.showPlateNumber(info.value?.toIntOrNull() ?: 0, info.string ?: "") }
        }
    }

    fun savePlateNumber(plateNumber: String) {
        write("2104", "", plateNumber, failed = refused) {
            ifViewAttached { it.hideLoading() }
        }
    }
}
