package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Reads the rows of the date and time menu and switches its on/off rows. Switching GPS time sync
 * (2213) also reports the new GPS state, so the setting list can read the GPS row again.
 */
class SanSettingDateTimePresenter(context: Context) : SanDevicePresenter<SanSettingDateTimeView>(context) {

    private var menuInfo: SanMenuInfoBean? = null

    fun loadData(menuInfo: SanMenuInfoBean) {
        this.menuInfo = menuInfo
        loadMenuItem(menuInfo.cmd)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ row ->
                this.menuInfo = row
                ifViewAttached { it.updateList(row.secondList ?: emptyList()) }
            }, { err -> ifViewAttached { it.showError(-1, err.message, err) } })
    }

    fun saveOption(item: SanMenuInfoBean) {
        writeValue(item, flipped(item), failed = { ifViewAttached { it.showSettingFailed() } }) {
            ifViewAttached {
                it.showSettingSucceeded()
                it.updateList(menuInfo?.secondList?.map { row -> if (row == item) item else row } ?: listOf(item))
            }
        }
    }

    fun submitOption(item: SanMenuInfoBean) {
        writeValue(item, flipped(item), failed = { ifViewAttached { it.showSettingFailed() } }) { row ->
            ifViewAttached {
                it.setGpsState(row.itemKey == "1")
                it.onDataLoaded(menuInfo?.secondList?.map { r -> if (r == row) row else r } ?: listOf(row))
            }
        }
    }

    private fun flipped(item: SanMenuInfoBean) = if (item.itemKey == "1") "0" else "1"
}
