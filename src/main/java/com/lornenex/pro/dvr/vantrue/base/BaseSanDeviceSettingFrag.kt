/*
 * Base for San device setting fragments. Subclasses supply a menu title and an enabled flag. The
 * base reloads the presenter's menu list when recording starts, goes home when the sensor count
 * changes, and turns SD card errors into a full-card toast.
 */
package com.lornenex.pro.dvr.vantrue.base

import android.util.Log
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.exception.SdCardException
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanDevicePresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanDeviceView
import com.lordenor.lib.utils.ToastUtils

abstract class BaseSanDeviceSettingFrag<V : SanDeviceView, P : SanDevicePresenter<V>> :
    BaseMVPFragment<V, P>(), SanDeviceView {
    abstract fun getMenuTitle(): String?
    abstract fun isMenuEnabled(): Boolean

    override fun onMenuClick(menuInfo: SanMenuInfoBean){

    }


    override fun showMenuList(dataList: MutableList<SanMenuInfoBean>) {
        Log.e("TAG", "showMenuList: ")
    }

    override fun onSensorNumChanged() {
        backHome(fromInfo = "WIFIAPP_RET_SENSOR_NUM_CHANGED")
    }

    override fun onRecordingStateChanged(
        recording: Boolean,
        takePicture: Boolean
    ) {
        if (recording) {
            presenter.loadMenuList()
        }
    }

    override fun showError(tag: Int, errorInfo: String?, e: Throwable?) {
        e?.printStackTrace()
        // Only SdCardException is handled here, and only with a toast; every other error goes to
        // the parent's showError.
        if (e is SdCardException) {
            ToastUtils.showToast(R.string.sd_full)
        } else {
            super.showError(tag, errorInfo, e)
        }
    }
}
