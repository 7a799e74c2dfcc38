/*
 * Reads the menu, then refreshes the voltage, then builds one list: a leading voltage row followed
 * by the cmd's options. setMenuInfo must come first. release cancels a load still running. A
 * chosen option is written through writeItem.
 */
package com.lornenex.pro.dvr.vantrue.mvp.device

import android.content.Context
import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The battery setting: the battery voltage (2227) as the first row, then the options of its cmd.
 */
class DeviceSettingBatteryPresenter(context: Context) : DeviceSettingPresenter<DeviceSettingBatteryView>(context) {

    /**
     * Holds the subscription each loadOptionList returns so release can cancel it; clear keeps the
     * container usable for a later load.
     */
    private val disposables = CompositeDisposable()

    /**
     * Until setMenuInfo runs, loadOptionList and selectOption return without doing anything.
     */
    private var menuInfo: MenuInfoBean? = null

    fun setMenuInfo(menuInfo: MenuInfoBean) {
        this.menuInfo = menuInfo
    }

    fun loadOptionList() {
        val cmd = menuInfo?.cmd ?: return
        // The voltage is read only after the menu arrives. The voltage row has no index, only cmd
        // and the voltage value.
        disposables.add(observe(readMenu().flatMap { menu ->
            deviceManager.refreshBatteryVoltage().map { voltage ->
                listOf(DeviceMenuOptionInfo(null, cmd, null, voltage.voltage)) + optionList(menu, cmd)
            }
        }) { list -> ifViewAttached { it.showOptionList(list) } })
    }

    fun selectOption(option: DeviceMenuOptionInfo) {
        val row = menuInfo ?: return
        writeItem(row, option.index, failed = { err ->
            ifViewAttached {
                it.onSetFailed()
                it.showError(-1, err.message, err)
            }
        }) {
            // writeItem has already stored option.index as itemKey; itemVal takes the option's id
            // so the row also holds the new label.
            row.itemVal = option.id
            ifViewAttached { it.onSetSuccess() }
        }
    }

    fun release() {
        disposables.clear()
    }
}
