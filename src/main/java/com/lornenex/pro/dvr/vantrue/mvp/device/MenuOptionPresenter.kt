/*
 * Shows a setting's options with the one in force selected and writes the option the user picks.
 * The loaded list is kept, so after an accepted write its selection moves to the picked option and
 * it is shown again; a refused write goes through refused and leaves the list as it was.
 */
package com.lornenex.pro.dvr.vantrue.mvp.device

import android.content.Context
import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean

/**
 * The options of a setting shown as levels (volume, 3108), and the write of the chosen one.
 */
class MenuOptionPresenter(context: Context) : DeviceSettingPresenter<MenuOptionView>(context) {

    private var options: List<DeviceMenuOptionInfo> = emptyList()

    fun loadMenuOptions(menuInfo: MenuInfoBean) {
        withMenu { menu ->
            options = optionList(menu, menuInfo.cmd)
            ifViewAttached { it.showMenuOptions(options) }
        }
    }

    fun setMenuOption(optionInfo: DeviceMenuOptionInfo, menuInfo: MenuInfoBean) {
        writeItem(menuInfo, optionInfo.index, failed = refused) {
            // itemVal is the row's label, here the chosen option's id; writeItem has already set
            // itemKey to its index.
            menuInfo.itemVal = optionInfo.id
            options.forEach { it.isSelected = it.index == optionInfo.index }
            ifViewAttached {
                it.onOptionSelected(optionInfo)
                it.showMenuOptions(options)
            }
        }
    }
}
