package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * Writes the option chosen in a setting's option list.
 */
class SanSettingChildPresenter(context: Context) : SanDevicePresenter<SanSettingChildView>(context) {

    fun saveOption(menuInfo: SanMenuInfoBean, option: SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean) {
        writeValue(menuInfo, option.index, failed = { ifViewAttached { it.showSettingFailed() } }) {
            ifViewAttached { it.onOptionSelected(option) }
        }
    }

    /**
     * On the supported models one setting can change the options of another, so the row is read
     * again after the write.
     */
    fun submitOption(menuInfo: SanMenuInfoBean, option: SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean) {
        writeValue(menuInfo, option.index, failed = { ifViewAttached { it.showSettingFailed() } }) { row ->
            ifViewAttached { it.onOptionSelected(option) }
            observe(loadMenuItem(row.cmd)) { fresh -> ifViewAttached { it.onMenuInfoUpdated(fresh) } }
        }
    }
}
