package com.lornenex.pro.dvr.vantrue.mvp.device

import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean

/**
 * The sub-menus of a grouped setting.
 */
interface DeviceSettingChildToChildListView : DeviceSettingView {
    fun showList(dataList: List<MenuInfoBean>)
}
