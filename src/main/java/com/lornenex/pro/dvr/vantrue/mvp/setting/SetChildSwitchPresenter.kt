package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent

/**
 * A setting's own options (type 6) followed by the on/off settings under it (type 8).
 */
class SetChildSwitchPresenter(context: Context) : SettingPresenter<SetChildSwitchView>(context) {

    private var parent: SettingItemContent? = null
    private var rows: MutableList<SettingItemContent> = mutableListOf()
    private var menu: Menu? = null

    fun loadChildItems(itemContent: SettingItemContent) = load {
        parent = itemContent
        withMenu { menu ->
            this.menu = menu
            rows = optionRows(menu, itemContent)
            menu.children(itemContent.cmd).forEach { cmd ->
                rows.add(
                    SettingItemContent(
                        cmd, itemContent, 8, 0, menu.name(cmd), menu.value(cmd), menu.label(cmd),
                        isSelected = menu.value(cmd) == "1"
                    )
                )
            }
            ifViewAttached { it.setItemList(rows) }
        }
    }

    /**
     * The resolution option index in force (2002), which some switches change.
     */
    fun getCurrentResolution(): String? = menu?.value("2002")

    fun switchItem(itemInfo: SettingItemContent) = turn(itemInfo) { ifViewAttached { it.updateItem(itemInfo) } }

    /**
     * Sets the setting to the option row.
     */
    fun setItemValue(itemInfo: SettingItemContent) = choose(itemInfo, rows, parent) { ifViewAttached { it.setItemList(rows) } }
}
