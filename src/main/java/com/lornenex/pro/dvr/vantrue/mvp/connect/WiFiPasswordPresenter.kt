package com.lornenex.pro.dvr.vantrue.mvp.connect

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import com.lornenex.app.lib.device.utils.AppHelper
import com.lornenex.pro.dvr.vantrue.crash.DeviceConnectException
import com.lordenor.lib.bean.UnFindDeviceException
import com.lordenor.lib.bean.VPNException
import com.lordenor.lib.bean.WiFiDifferentException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Joins the dashcam's WiFi with its name and password, then checks that the phone is on it: a VPN
 * gives VPNException, a name the scan no longer finds UnFindDeviceException, a refused join
 * DeviceConnectException, and another network WiFiDifferentException.
 */
class WiFiPasswordPresenter(context: Context) : BaseUrlPresenter<WiFiPasswordView>(context) {

    private val wifiManager = mContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    @Suppress("DEPRECATION")
    fun connectWifi(ssid: String, bssid: String?, password: String) {
        ifViewAttached { it.showLoading(31, false, -1) }
        Observable.fromCallable {
            val connectivity = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val active = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
            if (active?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
                throw VPNException()
            }
            if (wifiManager.scanResults.none { it.SSID == ssid }) {
                throw UnFindDeviceException()
            }
            val config = WifiConfiguration()
            config.SSID = "\"" + ssid + "\""
            config.BSSID = bssid
            config.preSharedKey = "\"" + password + "\""
            val networkId = wifiManager.addNetwork(config)
            if (networkId == -1 || !wifiManager.enableNetwork(networkId, true)) {
                throw DeviceConnectException(false)
            }
            // The phone joins after enableNetwork returns: its network is read again for a while
            // before another one counts as a different WiFi.
            for (check in 1..JOIN_CHECKS) {
                if (AppHelper.getInstance(mContext).getCurrentSsid().blockingFirst() == ssid) break
                Thread.sleep(JOIN_CHECK_INTERVAL_MS)
            }
            ssid
        }
            .flatMap { checkSsid(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ifViewAttached {
                    it.hideLoading(31, true)
                    it.onConnectSuccess()
                }
            }, { err ->
                ifViewAttached {
                    // The error is held by the screen until the failed dialog closes.
                    it.showError(-1, err.message, err)
                    it.hideLoading(31, false)
                }
            })
    }

    fun checkWifiConnection(ssid: String) {
        checkSsid(ssid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ifViewAttached { it.onConnectSuccess() } },
                { err -> ifViewAttached { it.showError(-1, err.message, err) } })
    }

    private fun checkSsid(ssid: String): Observable<String> =
        AppHelper.getInstance(mContext).getCurrentSsid().map {
            if (it != ssid) throw WiFiDifferentException()
            it
        }

    companion object {
        private const val JOIN_CHECKS = 20
        private const val JOIN_CHECK_INTERVAL_MS = 500L
    }
}
