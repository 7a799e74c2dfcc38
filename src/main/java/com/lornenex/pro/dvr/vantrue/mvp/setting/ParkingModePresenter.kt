package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean

/**
 * Parking mode: value "0" is off, every other option one parking mode. The list shows a switch
 * row and, while parking mode is on, one selector row per mode; itemVal "1" marks what is on.
 */
class ParkingModePresenter(context: Context) : SanDevicePresenter<ParkingModeView>(context) {

    fun loadMenuList(menuInfo: SanMenuInfoBean) {
        observe(loadMenuItem(menuInfo.cmd).map { row -> buildList(row) }) { rows -> ifViewAttached { it.setDataList(rows) } }
    }

    private fun buildList(row: SanMenuInfoBean): List<SanMenuInfoBean> {
        val on = row.itemKey != null && row.itemKey != "0"
        val rows = mutableListOf(SanMenuInfoBean(0, row.cmd, SanMenuInfoBean.MENU_TYPE_SWITCH).also {
            it.itemName = row.itemName
            it.itemVal = if (on) "1" else "0"
        })
        if (on) {
            row.menuListBean?.option?.filter { it.index != "0" }?.forEach { option ->
                rows.add(SanMenuInfoBean(rows.size.toLong(), row.cmd, SanMenuInfoBean.MENU_TYPE_SELECTED).also {
                    it.itemName = option.id
                    it.itemKey = option.index
                    it.itemVal = if (option.index == row.itemKey) "1" else "0"
                })
            }
        }
        return rows
    }

    /**
     * The switch row turns parking mode off, or on with the first mode; a mode row picks its mode.
     */
    fun selectItem(menuInfo: SanMenuInfoBean, item: SanMenuInfoBean) {
        val value = if (item.itemType == SanMenuInfoBean.MENU_TYPE_SWITCH) {
            if (item.itemVal == "1") "0"
            else menuInfo.menuListBean?.option?.firstOrNull { it.index != "0" }?.index ?: return
        } else {
            item.itemKey ?: return
        }
        writeValue(menuInfo, value, failed = { ifViewAttached { it.showSettingFailed() } }) { row ->
            ifViewAttached { it.finishWithResult() }
            loadMenuList(row)
        }
    }

    fun selectChildItem(menuInfo: SanMenuInfoBean, item: SanMenuInfoBean) {
        selectItem(menuInfo, item)
    }
}
