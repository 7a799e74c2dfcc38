package com.lornenex.pro.dvr.vantrue.mvp.device

/**
 * The Novatek plate-number setting: hideLoading reports a saved plate, showLoading a refused one.
 */
interface PlateNumberView : DeviceSettingView {
    fun showPlateNumber(type: Int, plateNum: String)
    fun hideLoading()
}
