package com.lornenex.pro.dvr.vantrue.mvp.device

import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean

/**
 * The first level of a two-level resolution menu.
 */
interface ResolutionView : DeviceSettingView {
    fun setData(dataList: MutableList<MenuInfoBean>)
    fun saveResult(index: String, id: String)
}
