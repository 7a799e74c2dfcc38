/*
 * Serves as the shared base for device-setting screens built on the MVP fragment, with the
 * fragment acting as its own DeviceSettingView. Subclasses state whether the setting is enabled
 * and which menu command applies. A refresh asks the presenter to reload the menu list. Errors
 * caused by a full SD card get a dedicated toast, and all other errors fall back to the parent
 * handler.
 */
package com.lornenex.pro.dvr.vantrue.base

import android.util.Log
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.exception.SdCardException
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingPresenter
import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingView
import com.lordenor.lib.utils.ToastUtils

abstract class BaseDeviceSettingFrag<V : DeviceSettingView, P : DeviceSettingPresenter<V>> : BaseMVPFragment<V, P>(), DeviceSettingView {

    abstract fun isSettingEnabled(): Boolean

    abstract fun getMenuCmd(): String?

    override fun onSensorNumChanged() {
        // A sensor-count change leaves for home, naming the device's response.
        backHome(fromInfo = "WIFIAPP_RET_SENSOR_NUM_CHANGED")
    }

    /**
     * loadMore is ignored here, and only refresh reloads the menu list.
     */
    override fun onRefresh(refresh: Boolean, loadMore: Boolean) {
        if (refresh) {
            presenter.loadMenuList()
        }
    }

    override fun showError(code: Int, msg: String?, t: Throwable?) {
        // The stack trace is printed for every error before the error is routed.
        t?.printStackTrace()
        if (t is SdCardException) {
            ToastUtils.show(R.string.sd_full)
        } else {
            // Non-SD errors keep the display behaviour of BaseMVPFragment.
            super.showError(code, msg, t)
        }
    }

    /**
     * Here the list is only logged, and subclasses override this method to render it.
     */
    override fun showMenuList(dataList: MutableList<MenuInfoBean>) {
        Log.e("TAG", "showMenuList: ")
    }
}
