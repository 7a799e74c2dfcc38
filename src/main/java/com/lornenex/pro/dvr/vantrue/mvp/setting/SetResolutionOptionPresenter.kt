/*
 * Lists one setting's resolutions and writes the one chosen. loadSettingList keeps the setting in
 * item and its rows in rows; updateSetting passes both to choose, then shows the list and returns
 * the result. Both fields are protected so a subclass can fill them its own way.
 */
package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.app.lib.device.module.DashcamSetException
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent

/**
 * A resolution setting's options (type 5) with the one in force selected; choosing one writes
 * it, and a resolution the dashcam refuses is told apart.
 */
open class SetResolutionOptionPresenter(context: Context) : SettingPresenter<SetResolutionView>(context) {

    protected var item: SettingItemContent? = null
    protected var rows: MutableList<SettingItemContent> = mutableListOf()

    open fun loadSettingList(itemContent: SettingItemContent) = load {
        item = itemContent
        withMenu { menu ->
            rows = resolutionRows(menu, itemContent)
            ifViewAttached { it.showDataList(rows) }
        }
    }

    /**
     * Each row keeps the setting's cmd, shows option.id, holds option.index as key, and is
     * selected when that index equals the value in force.
     */
    protected fun resolutionRows(menu: Menu, itemContent: SettingItemContent): MutableList<SettingItemContent> =
        menu.options(itemContent.cmd).map { option ->
            SettingItemContent(
                itemContent.cmd, itemContent, 5, 0, option.id, option.index, option.id,
                isSelected = option.index == menu.value(itemContent.cmd)
            )
        }.toMutableList()

    fun updateSetting(option: SettingItemContent) {
        choose(option, rows, item, failed = { err ->
            if (err is DashcamSetException) {
                ifViewAttached { it.showResolutionOptions() }
            } else {
                ifViewAttached { it.showError(-1, err.message, err) }
            }
        }) {
            ifViewAttached { view ->
                view.showDataList(rows)
                view.returnResult()
            }
        }
    }
}
