package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.module.DashcamMenuOptionDataPackage
import com.lornenex.app.lib.device.module.DashcamMenuOptionInfo
import com.lornenex.app.lib.device.module.DashcamMenuValueInfo
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import com.lornenex.app.lib.novatek.control.impl.cmd.NovatekDeviceAction
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Reads the volume setting's levels with the one in force selected, and sets the level chosen.
 */
class SetVolumePresenter(context: Context) : BaseUrlPresenter<SetVolumeView>(context) {

    private val deviceManager by lazy { DeviceManagerImpl(mBuilder) }
    private val device by lazy { NovatekDeviceAction(mBuilder) }
    private var options: List<DashcamMenuOptionInfo> = emptyList()

    fun loadVolumeOptions(itemContent: SettingItemContent) {
        val cmd = itemContent.cmd ?: return
        device.execute("3031", null, cmd, DashcamMenuOptionDataPackage::class.java).flatMap { pkg ->
            device.execute("3014", clazz = DashcamMenuValueInfo::class.java).map { values ->
                val value = values.cmd.orEmpty().zip(values.status.orEmpty()).toMap()[cmd]
                pkg.itemList.orEmpty().filter { it.cmd == cmd }.flatMap { it.menuList?.option.orEmpty() }
                    .onEach { it.isSelected = it.index == value }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                options = list
                ifViewAttached { it.showVolumeOptions(list) }
            }, { err -> ifViewAttached { it.showError(-1, err.message, err) } })
    }

    fun updateVolume(option: DashcamMenuOptionInfo, itemContent: SettingItemContent) {
        val cmd = itemContent.cmd ?: return
        ifViewAttached { it.showLoading(SettingPresenter.LOADING_DIALOG, true, -1, false) }
        deviceManager.deviceSetting(cmd, option.index, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                options.forEach { it.isSelected = it.index == option.index }
                itemContent.itemKey = option.index
                itemContent.itemVal = option.id
                ifViewAttached {
                    it.showVolumeOptions(options)
                    it.hideLoading(SettingPresenter.LOADING_DIALOG, true, null)
                }
            }, { err ->
                ifViewAttached {
                    it.showError(-1, err.message, err)
                    it.hideLoading(SettingPresenter.LOADING_DIALOG, false, err)
                }
            })
    }
}
