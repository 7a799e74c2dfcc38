package com.lornenex.pro.dvr.vantrue.mvp.device

import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean

/**
 * The switches of a rotate/flip setting; showLoading reports a refused write.
 */
interface RotateListView : DeviceSettingView {
    fun setData(dataList: List<MenuInfoBean>)
    fun updateItem(menuInfo: MenuInfoBean)
}
