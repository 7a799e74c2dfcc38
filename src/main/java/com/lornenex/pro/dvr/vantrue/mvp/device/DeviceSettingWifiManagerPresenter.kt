package com.lornenex.pro.dvr.vantrue.mvp.device

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean

/**
 * The Wi-Fi settings (10011): the band/mode (2212, asked first), Wi-Fi at power on (2222, turned
 * over in place) and the rest opened as option lists.
 */
class DeviceSettingWifiManagerPresenter(context: Context) :
    DeviceSettingPresenter<DeviceSettingWifiManagerView>(context) {

    private var menuInfo: MenuInfoBean? = null

    fun loadMenuList(menuInfo: MenuInfoBean) {
        this.menuInfo = menuInfo
        withMenu { menu ->
            val rows = childRows(menu, menuInfo, listOf("2212", "2222", "2225"))
            rows.filter { it.cmd == "2212" }.forEach { it.itemType = MenuInfoBean.MENU_TYPE_SELECTED }
            ifViewAttached { it.showMenuList(rows) }
        }
    }

    fun updateMenu(item: MenuInfoBean) = changeWifiMode(item)

    /**
     * Switches the band/mode to the other of its two options.
     */
    fun changeWifiMode(item: MenuInfoBean) = flip(item) {
        ifViewAttached { it.onSaveSuccess() }
        menuInfo?.let { loadMenuList(it) }
    }
}
