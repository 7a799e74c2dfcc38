package com.lornenex.pro.dvr.vantrue.mvp.device

import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean

/**
 * The GPS settings; showLoading reports a refused write.
 */
interface DeviceSettingGpsView : DeviceSettingView {
    fun updateList(dataList: MutableList<MenuInfoBean>)
    fun updateItem(itemInfo: MenuInfoBean)
    fun finishWithResult()
}
