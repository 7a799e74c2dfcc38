package com.lornenex.pro.dvr.vantrue.mvp.device

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean

/**
 * The switches under a rotate/flip setting (2106/10003); a setting with none is its own switch.
 */
class RotateListPresenter(context: Context) : DeviceSettingPresenter<RotateListView>(context) {

    fun loadRotateList(menuInfo: MenuInfoBean) {
        withMenu { menu ->
            val rows = childRows(menu, menuInfo).ifEmpty { mutableListOf(menuRow(menu, menuInfo.cmd)) }
            ifViewAttached { it.setData(rows) }
        }
    }

    fun setRotate(item: MenuInfoBean) = flip(item) { row -> ifViewAttached { it.updateItem(row) } }
}
