/*
 * Receives the Novatek list presenter's output: all rows, single refreshed rows, and the lists a
 * tapped row opens.
 */
package com.lornenex.pro.dvr.vantrue.mvp.device

import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean

/**
 * The Novatek setting list.
 */
interface DeviceSettingListView : DeviceSettingView {
    fun setMenuList(dataList: MutableList<MenuInfoBean>)
    /**
     * menuInfoBean is the privacy mode row (2380) only for loop recording (2003); it is null for
     * any other row.
     */
    fun openChildItemList(itemInfo: MenuInfoBean, menuInfoBean: MenuInfoBean?)
    fun openChildList(dataList: MutableList<MenuInfoBean>, itemInfo: MenuInfoBean)
    fun updateItem(item: MenuInfoBean)
    fun refreshItem(itemInfo: MenuInfoBean)
    fun onItemSelected(itemInfo: MenuInfoBean)
    fun showSdCardError(sdValue: String, cmd: String)
    fun hideLoading()
}
