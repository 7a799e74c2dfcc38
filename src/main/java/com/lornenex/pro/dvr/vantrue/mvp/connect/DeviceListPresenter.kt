package com.lornenex.pro.dvr.vantrue.mvp.connect

import android.content.Context
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.factory.DeviceFactory
import com.lornenex.app.lib.device.manager.DeviceManagerUtils
import com.lornenex.app.lib.device.module.DeviceIconInfo
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import com.lornenex.app.lib.device.utils.SanDeviceUtils
import com.lornenex.app.lib.novatek.control.NovatekManager
import com.lornenex.app.lib.novatek.sunmu.SunMuManager
import com.lornenex.pro.dvr.vantrue.bean.DEVICE_LIST_VIEW_TYPE_ADD
import com.lornenex.pro.dvr.vantrue.bean.DEVICE_LIST_VIEW_TYPE_CONTENT
import com.lornenex.pro.dvr.vantrue.bean.DeviceInfoView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The saved dashcams (newest first, the add row last), removing one, and connecting to the one
 * whose WiFi the phone has joined.
 */
class DeviceListPresenter(context: Context) : BaseUrlPresenter<DeviceListView>(context) {

    fun loadDeviceList() {
        DeviceManagerImpl(mBuilder).getDeviceList()
            .map { devices ->
                val list = devices.map { DeviceInfoView(it, DeviceIconInfo(null, 0, 0), null, DEVICE_LIST_VIEW_TYPE_CONTENT) }
                    .toMutableList()
                list.add(DeviceInfoView(null, null, null, DEVICE_LIST_VIEW_TYPE_ADD))
                list
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list -> ifViewAttached { it.showDeviceList(list) } },
                { err -> ifViewAttached { it.showError(-1, err.message, err) } })
    }

    fun removeDevice(info: DeviceInfoView) {
        val dashcam = info.dashcamInfo ?: return
        DeviceManagerImpl(mBuilder).removeDevice(dashcam.ssId ?: "", dashcam.getMAC() ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ifViewAttached { it.onDeviceRemoved(info) } },
                { err -> ifViewAttached { it.showError(-1, err.message, err) } })
    }

    /**
     * The phone has joined the dashcam's WiFi (ssid): the family is chosen by the model in the WiFi
     * name and cached, the on-connect steps run (WiFi info, supported commands, device info, which
     * saves the dashcam, firmware, date and time, language), the socket service starts, and the
     * view opens the live view of the cached family.
     */
    fun connectDevice(ssid: String) {
        val san = SanDeviceUtils.isS2(ssid) || SanDeviceUtils.isX4S(ssid) || SanDeviceUtils.isN4(ssid)
                || ssid.contains("N2S", true)
        DeviceManagerUtils.setDeviceMangerByCache(if (san) SunMuManager::class.java else NovatekManager::class.java)
        DeviceManagerUtils.initManager()
        val manager = DeviceManagerImpl(mBuilder)
        manager.getDeviceWiFiInfo(true)
            .flatMap { manager.getSupportCmdList() }
            .flatMap { manager.getDeviceInfo(true) }
            .flatMap { manager.getFWVersion(true) }
            .flatMap { manager.syncDate() }
            .flatMap { manager.syncMobileLanguage() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                DeviceFactory.getInstance(mContext).getMsgManager().startService(true)
                ifViewAttached { it.onDeviceConnected() }
            }, { err -> ifViewAttached { it.showError(-1, err.message, err) } })
    }
}
