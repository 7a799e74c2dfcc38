package com.lornenex.pro.dvr.vantrue.mvp.device

import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.mvp.setting.SettingView

/**
 * A Novatek setting screen (ui/device): rows of the dashcam's menu that can be loaded again.
 */
interface DeviceSettingView : SettingView {
    fun showMenuList(dataList: MutableList<MenuInfoBean>)

    /**
     * The setting screens tell a write the dashcam refused with it, the list its loading.
     */
    fun showLoading() {}
}
