package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Reads the X4S volume row and writes the chosen level.
 */
class SanDeviceSettingVolumePresenter(context: Context) : SanDevicePresenter<SanDeviceSettingVolumeView>(context) {

    fun loadOptions(menuInfo: SanMenuInfoBean) {
        loadMenuItem(menuInfo.cmd)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ row -> ifViewAttached { it.showOptions(row) } },
                { err -> ifViewAttached { it.showError(-1, err.message, err) } })
    }

    fun selectOption(option: SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean, menuInfo: SanMenuInfoBean) {
        writeValue(menuInfo, option.index, failed = { ifViewAttached { it.showLoading() } }) { row ->
            ifViewAttached {
                it.finishWithResult(row)
                it.showOptions(row)
            }
        }
    }
}
