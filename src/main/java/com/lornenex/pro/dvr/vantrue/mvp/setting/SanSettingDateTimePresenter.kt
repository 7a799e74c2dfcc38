package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * Reads the rows of the date and time menu and switches its on/off rows. Switching GPS time sync
 * (2213) also reports the new GPS state, so the setting list can read the GPS row again.
 */
class SanSettingDateTimePresenter(context: Context) : SanDevicePresenter<SanSettingDateTimeView>(context) {

    private var menuInfo: SanMenuInfoBean? = null

    fun loadData(menuInfo: SanMenuInfoBean) {
        this.menuInfo = menuInfo
        observe(loadMenuItem(menuInfo.cmd)) { row ->
            this.menuInfo = row
            ifViewAttached { it.updateList(row.secondList ?: emptyList()) }
        }
    }

    fun saveOption(item: SanMenuInfoBean) {
        flip(item, failed = { ifViewAttached { it.showSettingFailed() } }) {
            ifViewAttached {
                it.showSettingSucceeded()
                it.updateList(menuInfo?.secondList?.map { row -> if (row == item) item else row } ?: listOf(item))
            }
        }
    }

    fun submitOption(item: SanMenuInfoBean) {
        flip(item, failed = { ifViewAttached { it.showSettingFailed() } }) { row ->
            ifViewAttached {
                it.setGpsState(row.itemKey == "1")
                it.onDataLoaded(menuInfo?.secondList?.map { r -> if (r == row) row else r } ?: listOf(row))
            }
        }
    }
}
