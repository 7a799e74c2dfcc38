/*
 * Reads the volume row fresh, and after a level is written hands the updated row to both
 * finishWithResult and showOptions.
 */
package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * Reads the X4S volume row and writes the chosen level.
 */
class SanDeviceSettingVolumePresenter(context: Context) : SanDevicePresenter<SanDeviceSettingVolumeView>(context) {

    fun loadOptions(menuInfo: SanMenuInfoBean) {
        observe(loadMenuItem(menuInfo.cmd)) { row -> ifViewAttached { it.showOptions(row) } }
    }

    fun selectOption(option: SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean, menuInfo: SanMenuInfoBean) {
        // A failed write calls the view's showLoading, not an error callback; writeValue closes
        // the dialog with failure either way.
        writeValue(menuInfo, option.index, failed = { ifViewAttached { it.showLoading() } }) { row ->
            ifViewAttached {
                it.finishWithResult(row)
                it.showOptions(row)
            }
        }
    }
}
