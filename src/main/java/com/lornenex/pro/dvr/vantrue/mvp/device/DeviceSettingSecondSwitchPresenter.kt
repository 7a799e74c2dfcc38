package com.lornenex.pro.dvr.vantrue.mvp.device

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean

/**
 * The second-level switches (10005, 10006, 10012, 10013): each row turns over in place.
 */
class DeviceSettingSecondSwitchPresenter(context: Context) :
    DeviceSettingPresenter<DeviceSettingSecondSwitchView>(context) {

    fun loadMenuList(menuInfo: MenuInfoBean) {
        withMenu { menu -> ifViewAttached { it.showDataList(childRows(menu, menuInfo)) } }
    }

    /**
     * Turns bean, a switch under parentCmd, over.
     */
    fun updateMenuValue(parentCmd: String, bean: MenuInfoBean) {
        flip(bean) { row -> ifViewAttached { it.onSettingUpdated(row) } }
    }
}
