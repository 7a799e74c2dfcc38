package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Reads the volume row with its options and writes the chosen volume.
 */
class VolumePresenter(context: Context) : SanDevicePresenter<VolumeView>(context) {

    fun loadVolumeMenu(menuInfo: SanMenuInfoBean) {
        loadMenuItem(menuInfo.cmd)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ row -> ifViewAttached { it.showVolumeMenu(row) } },
                { err -> ifViewAttached { it.showError(-1, err.message, err) } })
    }

    fun setVolume(option: SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean, menuInfo: SanMenuInfoBean) {
        writeValue(menuInfo, option.index, failed = { ifViewAttached { it.showLoading11() } }) { row ->
            ifViewAttached { it.onSaveSuccess(row) }
        }
    }
}
