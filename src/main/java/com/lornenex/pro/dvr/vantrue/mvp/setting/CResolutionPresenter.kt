package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Writes the chosen resolution option, then reads the row again: one camera's resolution can
 * change the options of the others.
 */
class CResolutionPresenter(context: Context) : SanDevicePresenter<CResolutionSettingView>(context) {

    fun setOption(menuInfo: SanMenuInfoBean, option: SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean) {
        writeValue(menuInfo, option.index, failed = { ifViewAttached { it.showLoading3() } }) { row ->
            ifViewAttached { it.onOptionChanged(option) }
            loadMenuItem(row.cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ fresh -> ifViewAttached { it.onMenuInfo(fresh) } },
                    { err -> ifViewAttached { it.showError(-1, err.message, err) } })
        }
    }
}
