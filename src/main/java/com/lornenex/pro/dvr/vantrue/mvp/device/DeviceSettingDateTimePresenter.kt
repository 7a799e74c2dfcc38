package com.lornenex.pro.dvr.vantrue.mvp.device

import android.content.Context
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean

/**
 * The date and time settings (10007): GPS time (2213), date format (2214) and the row that sets
 * the dashcam's clock (3005).
 */
class DeviceSettingDateTimePresenter(context: Context) : DeviceSettingPresenter<DeviceSettingDateTimeView>(context) {

    fun loadMenuList(menuInfo: MenuInfoBean) {
        withMenu { menu ->
            val rows = childRows(menu, menuInfo, listOf("2213", "2214"))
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

    fun updateMenuItem(bean: MenuInfoBean) {
        writeItem(bean, bean.itemKey ?: "", failed = refused) {
            ifViewAttached { it.onSaveResult() }
        }
    }
}
