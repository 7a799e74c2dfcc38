/*
 * Keeps only the networks from the phone's WiFi scan whose name contains the chosen model,
 * ignoring case. It hands them to the view as ScanResultInfo rows, using the BSSID as both bssid
 * and mac.
 */
package com.lornenex.pro.dvr.vantrue.mvp.connect

import android.content.Context
import android.net.wifi.WifiManager
import com.lornenex.app.lib.device.module.DeviceSeriesInfo
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import com.lornenex.pro.dvr.vantrue.mvp.connect.model.ScanResultInfo

/**
 * Scans the phone's WiFi and keeps the networks whose name holds the chosen model.
 */
class ScanListPresenter(context: Context) : BaseUrlPresenter<ScanListView>(context) {

    @Suppress("DEPRECATION")
    fun scanWifi(series: DeviceSeriesInfo) {
        val wifiManager = mContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // startScan only asks the system for a new scan; scanResults gives the results the system
        // holds when it is read.
        wifiManager.startScan()
        val list = wifiManager.scanResults
            .filter { it.SSID.contains(series.deviceModel, true) }
            .distinctBy { it.SSID }
            .map { ScanResultInfo(deviceName = it.SSID, bssid = it.BSSID, mac = it.BSSID, connectType = false) }
            .toMutableList()
        ifViewAttached { it.showScanResult(list) }
    }
}
