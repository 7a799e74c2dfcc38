/*
 * loadVolumeMenu passes the row's cmd to loadMenuItem and shows what it yields. setVolume writes
 * the chosen option's index through writeValue and hands the saved row to onSaveSuccess; on
 * failure the view only gets showSettingFailed.
 */
package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * Reads the volume row with its options and writes the chosen volume.
 */
class VolumePresenter(context: Context) : SanDevicePresenter<VolumeView>(context) {

    fun loadVolumeMenu(menuInfo: SanMenuInfoBean) {
        observe(loadMenuItem(menuInfo.cmd)) { row -> ifViewAttached { it.showVolumeMenu(row) } }
    }

    fun setVolume(option: SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean, menuInfo: SanMenuInfoBean) {
        writeValue(menuInfo, option.index, failed = { ifViewAttached { it.showSettingFailed() } }) { row ->
            ifViewAttached { it.onSaveSuccess(row) }
        }
    }
}
