package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.app.lib.device.module.DashcamSetException
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent

/**
 * Lists a setting's options (type 6) with the one in force selected, and sets the one chosen.
 * A refused resolution (2002) is told apart.
 */
class SetOptionPresenter(context: Context) : SettingPresenter<SetOptionView>(context) {

    private var item: SettingItemContent? = null
    private var rows: MutableList<SettingItemContent> = mutableListOf()

    fun loadOption(itemContent: SettingItemContent) = load {
        item = itemContent
        withMenu { menu ->
            rows = optionRows(menu, itemContent)
            ifViewAttached { it.showSettingList(rows) }
        }
    }

    /**
     * The option index in force.
     */
    fun currentValue(): String? = item?.itemKey

    fun selectOption(option: SettingItemContent) {
        choose(option, rows, item, failed = { err ->
            if (option.cmd == "2002" && err is DashcamSetException) {
                ifViewAttached { it.showResolutionError() }
            } else {
                ifViewAttached { it.showError(-1, err.message, err) }
            }
        }) {
            ifViewAttached { view ->
                view.showSettingList(rows)
                view.finishWithResult()
            }
        }
    }
}
