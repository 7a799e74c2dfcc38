package com.lornenex.pro.dvr.vantrue.mvp.device

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean

/**
 * Lists the sub-menus of a grouped setting (40001, 10001, 10002, 10004); a setting with none is
 * its own only row.
 */
class DeviceSettingChildToChildListPresenter(context: Context) :
    DeviceSettingPresenter<DeviceSettingChildToChildListView>(context) {

    fun loadMenuList(menuInfo: MenuInfoBean) {
        withMenu { menu ->
            val rows = childRows(menu, menuInfo).ifEmpty { mutableListOf(menuRow(menu, menuInfo.cmd)) }
            ifViewAttached { it.showList(rows) }
        }
    }
}
