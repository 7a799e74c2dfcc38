package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * Switches one child row of a second-level switch screen on or off.
 */
class SecondSwitchPresenter(context: Context) : SanDevicePresenter<SecondSwitchView>(context) {

    fun setMenuItem(menuInfo: SanMenuInfoBean) {
        flip(menuInfo, failed = { ifViewAttached { it.showSettingFailed() } }) { row ->
            ifViewAttached { it.onSettingSuccess(row) }
        }
    }
}
