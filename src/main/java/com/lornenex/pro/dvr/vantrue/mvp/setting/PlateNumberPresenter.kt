package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Reads the plate number from the dashcam (its Value the dashcam's plate code, its String the
 * plate) and writes a new one as the text of the menu's cmd. showLoading reports success and
 * hideLoading failure.
 */
class PlateNumberPresenter(context: Context) : SanDevicePresenter<PlateNumberView>(context) {

    private var menuInfo: SanMenuInfoBean? = null

    fun loadMenuInfo(menuInfo: SanMenuInfoBean) {
        this.menuInfo = menuInfo
        observe(deviceManager.getPlateNumber()) { info ->
            ifViewAttached { it.showPlateNumber(info.value?.toIntOrNull() ?: 0, info.string ?: "") }
        }
    }

    fun savePlateNumber(plateNumber: String) {
        val row = menuInfo ?: return
        deviceManager.deviceSetting(row.cmd, "", plateNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .withLoadingDialog()
            .subscribe({ info ->
                ifViewAttached {
                    if ("0" == info.status) it.showLoading() else it.hideLoading()
                    it.hideLoading(LOADING_DIALOG, "0" == info.status)
                }
            }, { err ->
                ifViewAttached {
                    it.hideLoading()
                    it.hideLoading(LOADING_DIALOG, false)
                    it.showError(-1, err.message, err)
                }
            })
    }
}
