package com.lornenex.pro.dvr.vantrue.mvp.device

import android.content.Context
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean

/**
 * The Novatek setting list: the dashcam's top menu rows, then the rows of the dashcam itself it
 * does not list (plate number, WiFi password, date and time, system information, format, reset). Switches change in place;
 * other rows open their screen or their options.
 */
class DeviceSettingListPresenter(context: Context) : DeviceSettingPresenter<DeviceSettingListView>(context) {

    private var menu: Menu? = null

    fun loadSettings(showLoading: Boolean) = load {
        if (showLoading) {
            ifViewAttached { it.showLoading() }
        }
        withMenu { menu ->
            this.menu = menu
            val nested = menu.cmds.flatMap { menu.children(it) }.toSet()
            val rows = menu.cmds.filter { it !in nested }.map { menuRow(menu, it) }.toMutableList()
            DEVICE_ROWS.forEach { (cmd, nameRes) ->
                if (rows.none { it.cmd == cmd }) {
                    rows.add(MenuInfoBean().also {
                        it.cmd = cmd
                        it.itemName = mContext.getString(nameRes)
                        it.itemType = MenuInfoBean.MENU_TYPE_NORMA
                    })
                }
            }
            ifViewAttached {
                it.hideLoading()
                it.setMenuList(rows)
            }
        }
    }

    fun reloadData() {
        refresh()
    }

    /**
     * Reads cmd again and refreshes its row.
     */
    fun queryOption(cmd: String) {
        withMenu { menu ->
            this.menu = menu
            ifViewAttached { it.refreshItem(menuRow(menu, cmd)) }
        }
    }

    /**
     * 10004: its sub-menus; one alone opens its options directly.
     */
    fun handleSetting(itemInfo: MenuInfoBean) {
        val menu = menu ?: return
        val children = childRows(menu, itemInfo)
        ifViewAttached { it.openChildList(children, itemInfo) }
    }

    /**
     * Turns a switch row over.
     */
    fun applySecondSetting(itemInfo: MenuInfoBean) {
        flip(itemInfo, showFailure) { row ->
            ifViewAttached { it.updateItem(row) }
        }
    }

    /**
     * Opens the options of a row; loop recording (2003) takes the privacy mode row (2380) along,
     * which forbids turning it off.
     */
    fun applySetting(itemInfo: MenuInfoBean) {
        val conditional = if (itemInfo.cmd == "2003") menu?.let { menuRow(it, "2380") } else null
        ifViewAttached { it.openChildItemList(itemInfo, conditional) }
    }

    /**
     * Writes the option chosen in itemInfo; confirm is the answer to the privacy-mode question
     * whether the recorded data is deleted too.
     */
    fun changeSetting(itemInfo: MenuInfoBean, confirm: Boolean = false) {
        writeItem(itemInfo, itemInfo.itemKey ?: "", if (confirm) "1" else "") { row ->
            ifViewAttached { it.refreshItem(row) }
        }
    }

    fun formatSdCard() {
        request(deviceManager.formatSd("1")) {}
    }

    fun restoreDefaults() {
        request(deviceManager.resetFactory("1")) { loadSettings(false) }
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
