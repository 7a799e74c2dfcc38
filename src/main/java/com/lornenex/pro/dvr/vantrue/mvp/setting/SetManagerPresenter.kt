package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.solleza.vantrue.R

/**
 * The settings list: the dashcam's settings (those under cmd, or all of them), then the rows of
 * the dashcam itself (plate number, WiFi password, date and time, system information, format,
 * reset). Switches change in place; format and reset go to the dashcam after the screen asks.
 */
class SetManagerPresenter(context: Context) : SettingPresenter<SetManagerView>(context) {

    private var rows: MutableList<SettingItemContent> = mutableListOf()

    fun loadSetting(cmd: String?, reload: Boolean = false) = load {
        withMenu { menu ->
            val cmds = if (cmd == null) menu.cmds else menu.children(cmd).ifEmpty { listOf(cmd) }
            rows = cmds.map { row(menu, it, null) }.toMutableList()
            if (cmd == null) {
                DEVICE_ROWS.forEach { (rowCmd, nameRes) ->
                    if (rows.none { it.cmd == rowCmd }) {
                        rows.add(SettingItemContent(rowCmd, null, 0, 0, mContext.getString(nameRes), null, null, itemNameRes = nameRes))
                    }
                }
            }
            ifViewAttached { it.showSettingList(rows) }
        }
    }

    /**
     * A child screen changed item; its row shows the new value.
     */
    fun saveItemContent(itemInfo: SettingItemContent) {
        rows.firstOrNull { it.cmd == itemInfo.cmd }?.let {
            it.itemKey = itemInfo.itemKey
            it.itemVal = itemInfo.itemVal
        }
        ifViewAttached { it.updateItem(itemInfo) }
    }

    /**
     * A child screen changed cmd as well as the row of currentCmd: both rows are read again.
     */
    fun applyChange(currentCmd: String?, cmd: String) {
        withMenu { menu ->
            rows.filter { it.cmd == currentCmd || it.cmd == cmd }.forEach { item ->
                item.itemKey = menu.value(item.cmd)
                item.itemVal = menu.label(item.cmd)
                ifViewAttached { it.updateItem(item) }
            }
        }
    }

    /**
     * Turns a switch row over.
     */
    fun changeItem(item: SettingItemContent) = turn(item) { ifViewAttached { it.updateItem(item) } }

    fun formatStorage() {
        request(deviceManager.formatSd("1")) {}
    }

    fun resetDefaults() {
        request(deviceManager.resetFactory("1")) { refresh() }
    }

    companion object {
        private val DEVICE_ROWS = listOf(
            "2104" to R.string.setting_plate_number,
            "3004" to R.string.setting_wifi_password,
            "10007" to R.string.setting_date_time,
            "3012" to R.string.setting_system_info,
            "3010" to R.string.setting_format_sd,
            "3011" to R.string.restore_default_setting
        )
    }
}
