/*
 * Builds the GPS settings list: for each GPS cmd under the group, a switch row or a header
 * followed by its option rows, and at the end a signal chart row. The chart is shown before its
 * data arrives, and loadSignal fills it in place later. sendCommand flips the switch and
 * toggleSwitch picks an option, each redrawing what changed.
 */
package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.solleza.vantrue.R

/**
 * The GPS settings: the GPS switch (3115, type 8), the speed unit's options (3105, type 6) and
 * a chart of the satellites' signal strengths (2217) the dashcam receives.
 */
class SetGpsInfoPresenter(context: Context) : SettingPresenter<SetGpsInfoView>(context) {

    /**
     * The list last shown; toggleSwitch passes it to choose and shows it again.
     */
    private var rows: MutableList<SettingItemContent> = mutableListOf()

    fun loadItems(itemContent: SettingItemContent) = load {
        withMenu { menu ->
            rows = mutableListOf()
            menu.children(itemContent.cmd, GPS_CMDS).forEach { cmd ->
                if (menu.isSwitch(cmd)) {
                    rows.add(
                        SettingItemContent(
                            cmd, itemContent, 8, 0, menu.name(cmd), menu.value(cmd), menu.label(cmd),
                            isSelected = menu.value(cmd) == "1"
                        )
                    )
                } else {
                    // The header is the parent of its option rows, which follow it directly in the
                    // list.
                    val header = SettingItemContent(cmd, itemContent, 1, 0, menu.name(cmd), menu.value(cmd), menu.label(cmd))
                    rows.add(header)
                    rows.addAll(optionRows(menu, header))
                }
            }
            val chart = SettingItemContent(
                "2217", itemContent, 12, 0, mContext.getString(R.string.setting_gps_signal), null, null,
                itemNameRes = R.string.setting_gps_signal
            )
            rows.add(chart)
            ifViewAttached { it.setItems(rows) }
            loadSignal(chart)
        }
    }

    private fun loadSignal(chart: SettingItemContent) {
        observe(deviceManager.getGPSInfo()) { snr ->
            chart.itemVal = snr.joinToString(",")
            ifViewAttached { it.updateItem(chart) }
        }
    }

    /**
     * Turns the GPS switch over.
     */
    fun sendCommand(itemContent: SettingItemContent) = turn(itemContent) { ifViewAttached { it.updateItem(itemContent) } }

    /**
     * Sets the speed unit to the option row.
     */
    fun toggleSwitch(itemContent: SettingItemContent) = choose(itemContent, rows) { ifViewAttached { it.setItems(rows) } }

    companion object {
        /**
         * Limits the rows to the GPS switch and the speed unit.
         */
        val GPS_CMDS = listOf("3115", "3105")
    }
}
