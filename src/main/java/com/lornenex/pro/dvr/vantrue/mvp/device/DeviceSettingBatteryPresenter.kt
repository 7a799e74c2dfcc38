package com.lornenex.pro.dvr.vantrue.mvp.device

import android.content.Context
import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The battery setting: the battery voltage (2227) as the first row, then the options of its cmd.
 */
class DeviceSettingBatteryPresenter(context: Context) : DeviceSettingPresenter<DeviceSettingBatteryView>(context) {

    private val disposables = CompositeDisposable()

    private var menuInfo: MenuInfoBean? = null

    fun setMenuInfo(menuInfo: MenuInfoBean) {
        this.menuInfo = menuInfo
    }

    fun loadOptionList() {
        val cmd = menuInfo?.cmd ?: return
        disposables.add(readMenu().flatMap { menu ->
            deviceManager.refreshBatteryVoltage().map { voltage ->
                listOf(DeviceMenuOptionInfo(null, cmd, null, voltage.voltage)) + optionList(menu, cmd)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list -> ifViewAttached { it.showOptionList(list) } },
                { err -> ifViewAttached { it.showError(-1, err.message, err) } }))
    }

    fun selectOption(option: DeviceMenuOptionInfo) {
        val row = menuInfo ?: return
        writeItem(row, option.index, failed = { err ->
            ifViewAttached {
                it.onSetFailed()
                it.showError(-1, err.message, err)
            }
        }) {
            row.itemVal = option.id
            ifViewAttached { it.onSetSuccess() }
        }
    }

    fun release() {
        disposables.clear()
    }
}
