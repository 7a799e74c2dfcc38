/*
 * Loads one setting's options from the dashcam's menu, keeps them, and writes the one chosen.
 * loadOptionList must run first so getCurrentOption has a list and a fallback key. setOption
 * updates the kept list only after the dashcam accepts.
 */
package com.lornenex.pro.dvr.vantrue.mvp.device

import android.content.Context
import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean

/**
 * Lists the options of one setting and writes the chosen one.
 */
class DeviceSettingChildListPresenter(context: Context) : DeviceSettingPresenter<DeviceSettingChildListView>(context) {

    /**
     * Filled by loadOptionList; setOption moves its selection so getCurrentOption follows writes
     * without a reload.
     */
    private var options: List<DeviceMenuOptionInfo> = emptyList()

    /**
     * Before loadOptionList sets this, getCurrentOption's fallback gets a null key.
     */
    private var menuInfo: MenuInfoBean? = null

    fun loadOptionList(menuInfo: MenuInfoBean) {
        this.menuInfo = menuInfo
        withMenu { menu ->
            options = optionList(menu, menuInfo.cmd)
            ifViewAttached { it.showOptionList(options) }
        }
    }

    /**
     * The option in force.
     */
    fun getCurrentOption(): DeviceMenuOptionInfo =
        options.firstOrNull { it.isSelected } ?: DeviceMenuOptionInfo(menuInfo?.itemKey)

    fun setOption(menuInfo: MenuInfoBean, option: DeviceMenuOptionInfo) {
        // A refused write goes to refused, so the view's showLoading and showError run and options
        // keep their old selection.
        writeItem(menuInfo, option.index, failed = refused) {
            options.forEach { it.isSelected = it.index == option.index }
            ifViewAttached { it.onOptionSet(option) }
        }
    }
}
