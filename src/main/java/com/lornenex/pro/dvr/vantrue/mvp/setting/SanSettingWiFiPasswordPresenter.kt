package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Checks the old Wi-Fi password against the saved connection and sets a new one on the dashcam.
 */
class SanSettingWiFiPasswordPresenter(context: Context) : BaseUrlPresenter<SanSettingWiFiPasswordView>(context) {

    private val deviceManager by lazy { DeviceManagerImpl(mBuilder) }

    /**
     * The password saved for the connected dashcam.
     */
    fun getPassword(): String = deviceManager.getConnectInfo().password ?: ""

    /**
     * The dashcam answers status "0" when it takes the new password.
     */
    fun changePassword(password: String) {
        deviceManager.deviceSetPwd(password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info ->
                ifViewAttached { if ("0" == info.status) it.showSuccess() else it.showSettingFailed() }
            }, { _ -> ifViewAttached { it.showSettingFailed() } })
    }
}
