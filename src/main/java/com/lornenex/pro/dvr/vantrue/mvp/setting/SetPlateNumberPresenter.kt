package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.PlateNumberData

/**
 * Reads the plate number (2204: its String the plate, its Value the plate's language) and writes
 * a new one (2104).
 */
class SetPlateNumberPresenter(context: Context) : SettingPresenter<SetPlateNumberView>(context) {

    fun loadPlateNumber() {
        observe(deviceManager.getPlateNumber()) { info ->
            ifViewAttached { it.showPlateNumber(PlateNumberData(info.string ?: "", info.value?.toIntOrNull() ?: 0)) }
        }
    }

    fun savePlateNumber(number: String) {
        write("2104", "", number) {}
    }
}
