package com.lornenex.pro.dvr.vantrue.mvp.connect

import com.lordenor.lib.mvp.MvpView
import com.lornenex.pro.dvr.vantrue.mvp.connect.model.ScanResultInfo

/**
 * The WiFi networks of the chosen model that the phone's scan found.
 */
interface ScanListView : MvpView {
    fun showScanResult(list: MutableList<ScanResultInfo>)
}
