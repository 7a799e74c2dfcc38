package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lordenor.lib.mvp.MvpView

/**
 * A San/SunMu setting screen: the menu rows and the dashcam's state changes it reacts to.
 */
interface SanDeviceView : MvpView {
    fun onMenuClick(menuInfo: SanMenuInfoBean)
    fun showMenuList(dataList: MutableList<SanMenuInfoBean>)
    fun onSensorNumChanged()
    fun onRecordingStateChanged(recording: Boolean, takePicture: Boolean)

    /**
     * The screen's row as the dashcam holds it after a write; screens that show one row take it.
     */
    fun onMenuInfoUpdated(menuInfo: SanMenuInfoBean) {}
}
