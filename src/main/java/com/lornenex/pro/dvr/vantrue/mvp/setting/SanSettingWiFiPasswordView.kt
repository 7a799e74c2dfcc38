package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lordenor.lib.mvp.MvpView

/**
 * Changing the dashcam's Wi-Fi password: the dashcam accepted it, or refused it.
 */
interface SanSettingWiFiPasswordView : MvpView {
    fun showSuccess()
    fun showSettingFailed()
}
