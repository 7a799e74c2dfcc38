/*
 * Keeps the menu row it last read, so that setOption writes against that row; the row and voltage
 * reads go into a local CompositeDisposable that release clears.
 */
package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.app.lib.device.module.DashcamVoltageInfo
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The battery setting: reads its row and the battery voltage, and writes the chosen option.
 */
class BatteryPresenter(context: Context) : SanDevicePresenter<BatterySettingView>(context) {

    private val disposables = CompositeDisposable()

    /**
     * Null until loadMenuInfo runs, and setOption does nothing while it is null.
     */
    private var menuInfo: SanMenuInfoBean? = null

    fun loadMenuInfo(menuInfo: SanMenuInfoBean) {
        // Stored before the read, so setOption already has a row while the read is in flight.
        this.menuInfo = menuInfo
        disposables.add(observe(loadMenuItem(menuInfo.cmd)) { row ->
            this.menuInfo = row
            ifViewAttached { it.onMenuInfo(row) }
        })
    }

    fun loadVoltage() {
        // Only the voltage of the answer is copied into a new DashcamVoltageInfo.
        disposables.add(observe(deviceManager.refreshBatteryVoltage().map { DashcamVoltageInfo(it.voltage) }) { info ->
            ifViewAttached { it.onVoltageInfo(info) }
        })
    }

    fun setOption(option: SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean) {
        val row = menuInfo ?: return
        // The view hears of the option only from the success block; a failed write calls
        // showSettingFailed instead.
        writeValue(row, option.index, failed = { ifViewAttached { it.showSettingFailed() } }) {
            ifViewAttached { it.onOptionChanged(option) }
        }
    }

    /**
     * Clears only the reads added above.
     */
    fun release() {
        disposables.clear()
    }
}
