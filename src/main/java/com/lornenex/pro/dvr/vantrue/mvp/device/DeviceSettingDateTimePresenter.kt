package com.lornenex.pro.dvr.vantrue.mvp.device

import android.content.Context
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean

/**
 * The date and time settings (10007): GPS time (2213), date format (2214, its name then one row
 * per option) and the row that sets the dashcam's clock (3005).
 */
class DeviceSettingDateTimePresenter(context: Context) : DeviceSettingPresenter<DeviceSettingDateTimeView>(context) {

    private var rows: MutableList<MenuInfoBean> = mutableListOf()

    fun loadMenuList(menuInfo: MenuInfoBean) {
        withMenu { menu ->
            rows = childRows(menu, menuInfo, listOf("2213", "2214")).flatMap { row ->
                if (row.cmd == "2214") {
                    row.itemType = MenuInfoBean.MENU_TYPE_NORMA
                    listOf(row) + optionRows(menu, row)
                } else listOf(row)
            }.toMutableList()
            rows.add(MenuInfoBean().also {
                it.cmd = "3005"
                it.parentCmd = menuInfo.cmd
                it.itemName = mContext.getString(R.string.setting_date_time)
                it.itemType = MenuInfoBean.MENU_TYPE_CONTENT
            })
            ifViewAttached { it.showList(rows) }
        }
    }

    /**
     * Turns GPS time over; the list then reads the time sync (3116) again.
     */
    fun updateGpsState(bean: MenuInfoBean) {
        flip(bean) {
            ifViewAttached {
                it.setGpsState(true)
                it.onSaveResult()
            }
        }
    }

    /**
     * Sets the date format to the option row tapped; the rows show it chosen.
     */
    fun updateMenuItem(bean: MenuInfoBean) {
        writeItem(bean, bean.itemKey ?: "", failed = refused) {
            rows.filter { it.cmd == bean.cmd && it.itemType == MenuInfoBean.MENU_TYPE_SELECTED }.forEach {
                it.isSelected = it.itemKey == bean.itemKey
                it.itemVal = if (it.isSelected) "1" else "0"
            }
            ifViewAttached {
                it.showList(rows)
                it.onSaveResult()
            }
        }
    }
}
