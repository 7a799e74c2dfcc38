package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Reads the rows of the Wi-Fi menu and switches its on/off rows.
 */
class SanWifiManagerPresenter(context: Context) : SanDevicePresenter<SanWifiManagerView>(context) {

    fun loadWifiMenuList(menuInfo: SanMenuInfoBean) {
        loadMenuItem(menuInfo.cmd)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ row -> ifViewAttached { it.onListLoaded((row.secondList ?: emptyList()).toMutableList()) } },
                { err -> ifViewAttached { it.showError(-1, err.message, err) } })
    }

    fun setMenuItem(item: SanMenuInfoBean) = switchItem(item)

    fun setWifiItem(item: SanMenuInfoBean) = switchItem(item)

    /**
     * Changing the band or mode restarts the dashcam's Wi-Fi; the screen asks first.
     */
    fun setWifiMode(item: SanMenuInfoBean) = switchItem(item)

    private fun switchItem(item: SanMenuInfoBean) {
        val value = if (item.itemKey == "1") "0" else "1"
        writeValue(item, value, failed = { ifViewAttached { it.showLoading() } }) { row ->
            ifViewAttached { it.onMenuInfoUpdated(row) }
        }
    }
}
