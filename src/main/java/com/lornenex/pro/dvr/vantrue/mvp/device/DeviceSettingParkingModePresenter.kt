package com.lornenex.pro.dvr.vantrue.mvp.device

import android.content.Context
import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean

/**
 * The parking mode (2101): one row per option, and the resolution in force (2002), which some
 * options change.
 */
class DeviceSettingParkingModePresenter(context: Context) :
    DeviceSettingPresenter<DeviceSettingParkingModeView>(context) {

    private var resolution: DeviceMenuOptionInfo = DeviceMenuOptionInfo()

    fun loadMenuList(menuInfo: MenuInfoBean) {
        withMenu { menu ->
            resolution = optionList(menu, "2002").firstOrNull { it.isSelected } ?: DeviceMenuOptionInfo(menu.value("2002"))
            ifViewAttached { it.showDataList(optionRows(menu, menuInfo)) }
        }
    }

    fun getResolutionOption(): DeviceMenuOptionInfo = resolution

    /**
     * Writes the option of bean for menuInfo's cmd.
     */
    fun updateMenuValue(menuInfo: MenuInfoBean, bean: MenuInfoBean) {
        writeItem(menuInfo, bean.itemKey ?: "", failed = refused) {
            menuInfo.itemVal = bean.itemName
            ifViewAttached { it.onFinishSetting() }
        }
    }

    fun handleChildClick(menuInfo: MenuInfoBean, bean: MenuInfoBean) {
        updateMenuValue(menuInfo, bean)
    }
}
