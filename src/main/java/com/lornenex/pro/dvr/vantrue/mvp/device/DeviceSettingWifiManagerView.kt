package com.lornenex.pro.dvr.vantrue.mvp.device

/**
 * The Wi-Fi settings (10011); showLoading reports a refused write.
 */
interface DeviceSettingWifiManagerView : DeviceSettingView {
    fun onSaveSuccess()
}
