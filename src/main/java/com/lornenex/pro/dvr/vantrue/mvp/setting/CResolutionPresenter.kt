package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * Writes the chosen resolution option, then reads the row again: one camera's resolution can
 * change the options of the others.
 */
class CResolutionPresenter(context: Context) : SanDevicePresenter<CResolutionSettingView>(context) {

    fun setOption(menuInfo: SanMenuInfoBean, option: SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean) {
        writeValue(menuInfo, option.index, failed = { ifViewAttached { it.showSettingFailed() } }) { row ->
            ifViewAttached { it.onOptionChanged(option) }
            observe(loadMenuItem(row.cmd)) { fresh -> ifViewAttached { it.onMenuInfo(fresh) } }
        }
    }
}
