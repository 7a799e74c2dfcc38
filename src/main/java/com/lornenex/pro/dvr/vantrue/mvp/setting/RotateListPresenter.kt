package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * Switches one child row of a rotate-list screen on or off.
 */
class RotateListPresenter(context: Context) : SanDevicePresenter<RotateListView>(context) {

    fun setMenuItem(menuInfo: SanMenuInfoBean) {
        flip(menuInfo, failed = { ifViewAttached { it.showSettingFailed() } }) { row ->
            ifViewAttached { it.onSettingSuccess(row) }
        }
    }
}
