/*
 * Loads a volume setting's levels with the one in force marked, and writes a chosen level.
 * loadVolumeOptions keeps the levels so updateVolume can move the selection after a successful
 * write.
 */
package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.app.lib.device.module.DashcamMenuOptionInfo
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent

/**
 * Reads the volume setting's levels with the one in force selected, and sets the level chosen.
 */
class SetVolumePresenter(context: Context) : SettingPresenter<SetVolumeView>(context) {

    private var options: List<DashcamMenuOptionInfo> = emptyList()

    fun loadVolumeOptions(itemContent: SettingItemContent) {
        // A setting with no cmd loads nothing.
        val cmd = itemContent.cmd ?: return
        withMenu { menu ->
            options = menu.options(cmd).onEach { it.isSelected = it.index == menu.value(cmd) }
            ifViewAttached { it.showVolumeOptions(options) }
        }
    }

    fun updateVolume(option: DashcamMenuOptionInfo, itemContent: SettingItemContent) {
        val cmd = itemContent.cmd ?: return
        write(cmd, option.index) {
            options.forEach { it.isSelected = it.index == option.index }
            // The passed row takes the new index as key and the level's id as value.
            itemContent.itemKey = option.index
            itemContent.itemVal = option.id
            ifViewAttached { it.showVolumeOptions(options) }
        }
    }
}
