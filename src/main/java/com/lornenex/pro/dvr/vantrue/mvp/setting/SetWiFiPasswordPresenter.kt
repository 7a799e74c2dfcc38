package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Holds the dashcam's WiFi password (read from the dashcam, 3029, once the screen attaches) and
 * sets a new one (3004).
 */
class SetWiFiPasswordPresenter(context: Context) : SettingPresenter<SetWiFiPasswordView>(context) {

    /**
     * The password in force: the dashcam's, or the one the app joined with until that is read.
     */
    var password: String? = null
        get() = field ?: deviceManager.getConnectInfo().password
        private set

    override fun attachView(view: SetWiFiPasswordView) {
        super.attachView(view)
        observe(deviceManager.getDeviceWiFiInfo(true)) { info -> password = info.password }
    }

    fun changePassword(newPassword: String) {
        ifViewAttached { it.showLoading(LOADING_DIALOG, true, -1, false) }
        deviceManager.deviceSetPwd(newPassword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info ->
                val success = info.status == null || info.status == "0"
                if (success) password = newPassword
                ifViewAttached { it.hideLoading(LOADING_DIALOG, success, null) }
            }, { err ->
                ifViewAttached {
                    it.showError(-1, err.message, err)
                    it.hideLoading(LOADING_DIALOG, false, err)
                }
            })
    }
}
