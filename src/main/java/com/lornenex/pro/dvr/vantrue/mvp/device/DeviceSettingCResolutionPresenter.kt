/*
 * Shows one resolution's options from the dashcam's menu and writes the one tapped. The option in
 * force comes from the menu's value, or from the caller's itemKey when the menu has none. A write
 * reports onSetFailed with the error, or sets menuInfo's key and label and reports onSetSuccess.
 */
package com.lornenex.pro.dvr.vantrue.mvp.device

import android.content.Context
import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean

/**
 * Lists the options of a resolution of the menu parentCmd (10008/10010) and writes the chosen one.
 */
class DeviceSettingCResolutionPresenter(context: Context) : DeviceSettingPresenter<DeviceSettingCResolutionView>(context) {

    fun loadResolutionOptions(cmd: String, itemKey: String?, parentCmd: String) {
        withMenu { menu ->
            val options = optionList(menu, cmd)
            // With no value for cmd in the menu, the choice comes from itemKey instead: itemKey
            // "2" selects the option whose index is "2" and clears the rest.
            if (menu.value(cmd) == null) {
                options.forEach { it.isSelected = it.index == itemKey }
            }
            ifViewAttached { it.showOptionList(options) }
        }
    }

    fun setOption(menuInfo: MenuInfoBean, option: DeviceMenuOptionInfo) {
        writeItem(menuInfo, option.index, failed = { err ->
            ifViewAttached {
                it.onSetFailed()
                it.showError(-1, err.message, err)
            }
        }) {
            // writeItem has already set itemKey to option.index; this adds the option's id as the
            // label.
            menuInfo.itemVal = option.id
            ifViewAttached { it.onSetSuccess() }
        }
    }
}
