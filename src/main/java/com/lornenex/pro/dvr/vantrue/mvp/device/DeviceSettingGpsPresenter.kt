/*
 * Shows the GPS rows of the dashcam's menu and turns them over: only rows 3115 and 3105 under the
 * given item, each selected when its value is "1"; both setters write the opposite value through
 * toggle.
 */
package com.lornenex.pro.dvr.vantrue.mvp.device

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean

/**
 * The GPS settings (10009): GPS on/off (3115) and the speed unit (3105).
 */
class DeviceSettingGpsPresenter(context: Context) : DeviceSettingPresenter<DeviceSettingGpsView>(context) {

    fun loadMenuList(menuInfo: MenuInfoBean) {
        withMenu { menu ->
            val rows = childRows(menu, menuInfo, listOf("3115", "3105"))
            rows.forEach { it.isSelected = it.itemKey == "1" }
            ifViewAttached { it.updateList(rows) }
        }
    }

    /**
     * Turns GPS over; the list that opened this screen takes the change.
     */
    fun setMenuItem(itemInfo: MenuInfoBean) {
        toggle(itemInfo) {
            ifViewAttached {
                it.updateItem(itemInfo)
                it.finishWithResult()
            }
        }
    }

    fun setSubMenuItem(itemInfo: MenuInfoBean) {
        toggle(itemInfo) { ifViewAttached { it.updateItem(itemInfo) } }
    }

    private fun toggle(itemInfo: MenuInfoBean, done: () -> Unit) = flip(itemInfo) {
        // flip has already stored the accepted value in itemKey, so a row that was "0" is now "1"
        // and turns selected; a refused write never reaches this block.
        itemInfo.isSelected = itemInfo.itemKey == "1"
        done()
    }
}
