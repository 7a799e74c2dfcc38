package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * Reads the rows of the Wi-Fi menu and switches its on/off rows.
 */
class SanWifiManagerPresenter(context: Context) : SanDevicePresenter<SanWifiManagerView>(context) {

    fun loadWifiMenuList(menuInfo: SanMenuInfoBean) {
        observe(loadMenuItem(menuInfo.cmd)) { row -> ifViewAttached { it.onListLoaded((row.secondList ?: emptyList()).toMutableList()) } }
    }

    fun setMenuItem(item: SanMenuInfoBean) = switchItem(item)

    fun setWifiItem(item: SanMenuInfoBean) = switchItem(item)

    /**
     * Changing the band or mode restarts the dashcam's Wi-Fi; the screen asks first.
     */
    fun setWifiMode(item: SanMenuInfoBean) = switchItem(item)

    private fun switchItem(item: SanMenuInfoBean) {
        flip(item, failed = { ifViewAttached { it.showLoading() } }) { row ->
            ifViewAttached { it.onMenuInfoUpdated(row) }
        }
    }
}
