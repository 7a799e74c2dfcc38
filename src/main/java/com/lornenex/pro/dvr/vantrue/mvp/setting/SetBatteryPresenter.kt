/*
 * Shows the battery setting as a voltage row followed by the setting's options, and sets the
 * option chosen. loadItem builds the list and starts a voltage read that later fills the first row
 * in place.
 */
package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.solleza.vantrue.R

/**
 * The battery setting: a row with the voltage the dashcam measures (2227), then the setting's
 * options (type 6), the one in force selected.
 */
class SetBatteryPresenter(context: Context) : SettingPresenter<SetBatteryView>(context) {

    /**
     * The list the view shows; setItem hands it to choose and shows it again afterwards.
     */
    private var rows: MutableList<SettingItemContent> = mutableListOf()
    private var item: SettingItemContent? = null

    fun loadItem(itemContent: SettingItemContent) = load {
        item = itemContent
        withMenu { menu ->
            val voltage = SettingItemContent(
                "2227", itemContent, 1, 0, mContext.getString(R.string.setting_battery_voltage), null, null,
                itemNameRes = R.string.setting_battery_voltage
            )
            rows = mutableListOf(voltage)
            rows.addAll(optionRows(menu, itemContent))
            ifViewAttached { it.showItemList(rows) }
            loadVoltage(voltage)
        }
    }

    private fun loadVoltage(row: SettingItemContent) {
        observe(deviceManager.refreshBatteryVoltage()) { info ->
            row.itemVal = info.voltage?.let { "${it}V" }
            ifViewAttached { it.showItemContent(row) }
        }
    }

    fun setItem(option: SettingItemContent) = choose(option, rows, item) { ifViewAttached { it.showItemList(rows) } }
}
