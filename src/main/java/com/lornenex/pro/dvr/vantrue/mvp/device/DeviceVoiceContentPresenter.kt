/*
 * Lists the options of the voice-prompt cmd with the one in force selected, and keeps that cmd for
 * getCmd.
 */
package com.lornenex.pro.dvr.vantrue.mvp.device

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean

/**
 * The voice-prompt contents (8206): the options of its cmd.
 */
class DeviceVoiceContentPresenter(context: Context) : DeviceSettingPresenter<DeviceVoiceContentView>(context) {

    private var cmd: String? = null

    fun getCmd(): String? = cmd

    fun loadOptions(menuInfo: MenuInfoBean) {
        // Stored before the menu is read, so getCmd does not depend on the read.
        cmd = menuInfo.cmd
        withMenu { menu -> ifViewAttached { it.showOptions(optionList(menu, menuInfo.cmd)) } }
    }
}
