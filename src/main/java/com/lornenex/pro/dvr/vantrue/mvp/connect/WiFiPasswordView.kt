package com.lornenex.pro.dvr.vantrue.mvp.connect

import com.lordenor.lib.mvp.MvpView

/**
 * Joining the dashcam's WiFi; failures come through showError with their exception.
 */
interface WiFiPasswordView : MvpView {
    fun onConnectSuccess()

    /** Type 31 shows the loading dialog; its end comes through hideLoading. */
    fun showLoading(type: Int, show: Boolean, resId: Int)
}
