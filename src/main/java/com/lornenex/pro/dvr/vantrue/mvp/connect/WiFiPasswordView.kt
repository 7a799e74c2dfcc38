package com.lornenex.pro.dvr.vantrue.mvp.connect

import com.lordenor.lib.mvp.MvpView

/**
 * Joining the dashcam's WiFi; failures come through showError with their exception.
 */
interface WiFiPasswordView : MvpView {
    fun onConnectSuccess()
}
