package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.solleza.vantrue.R

/**
 * The date and time settings: the GPS auto time switch (2213) first, the row that sets the date
 * and time by hand (3005), then the date settings the dashcam lists (an on/off one as a switch,
 * type 8; others as their options, type 6). A change of the dashcam's time tells the opener to
 * read its time sync (3116) again.
 */
class SetDateInfoPresenter(context: Context) : SettingPresenter<SetDateInfoView>(context) {

    private var rows: MutableList<SettingItemContent> = mutableListOf()

    fun loadItems(itemContent: SettingItemContent) = load {
        withMenu { menu ->
            rows = mutableListOf()
            val children = menu.children(itemContent.cmd, DATE_CMDS)
            if ("2213" in children) {
                rows.add(switchRow(menu, "2213", itemContent))
            }
            rows.add(
                SettingItemContent(
                    "3005", itemContent, 7, 0, mContext.getString(R.string.setting_date_time), null, null,
                    itemNameRes = R.string.setting_date_time
                )
            )
            children.filter { it != "2213" }.forEach { cmd ->
                if (menu.isSwitch(cmd)) {
                    rows.add(switchRow(menu, cmd, itemContent))
                } else {
                    rows.add(SettingItemContent(cmd, itemContent, 0, 0, menu.name(cmd), menu.value(cmd), menu.label(cmd)))
                    rows.addAll(optionRows(menu, rows.last()))
                }
            }
            ifViewAttached { it.setItemList(rows) }
        }
    }

    private fun switchRow(menu: Menu, cmd: String, parent: SettingItemContent) = SettingItemContent(
        cmd, parent, 8, 0, menu.name(cmd), menu.value(cmd), menu.label(cmd), isSelected = menu.value(cmd) == "1"
    )

    fun setOption(itemContent: SettingItemContent) = apply(itemContent)

    fun setSwitch(itemContent: SettingItemContent) = apply(itemContent)

    /**
     * Turns a switch row over, or sets an option row's setting to it.
     */
    private fun apply(itemContent: SettingItemContent) {
        if (itemContent.itemType == 8) {
            turn(itemContent) {
                ifViewAttached {
                    it.updateItem(itemContent)
                    it.setResultRefresh()
                }
            }
        } else {
            choose(itemContent, rows) { ifViewAttached { it.setItemList(rows) } }
        }
    }

    /**
     * Sets the dashcam's date ("yyyy-MM-dd") and time ("HH:mm:ss").
     */
    fun setDateTime(date: String, time: String) {
        request(deviceManager.syncDate(false, date, time)) {
            ifViewAttached { it.setResultRefresh() }
        }
    }

    companion object {
        /**
         * The settings the date screen handles: GPS auto time and the date format.
         */
        val DATE_CMDS = listOf("2213", "2214")
    }
}
