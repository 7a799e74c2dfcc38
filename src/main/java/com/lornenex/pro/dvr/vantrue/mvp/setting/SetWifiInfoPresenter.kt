package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.solleza.vantrue.R

/**
 * The dashcam's WiFi: a row with its name and password (3029), then its WiFi settings: WiFi at
 * power-on (2222) as a switch (type 2), the band (2212) and auto-off (2225) as their options
 * (type 6).
 */
class SetWifiInfoPresenter(context: Context) : SettingPresenter<SetWifiInfoView>(context) {

    private var rows: MutableList<SettingItemContent> = mutableListOf()

    fun loadItems(itemContent: SettingItemContent) = load {
        ifViewAttached { it.showLoading() }
        deviceManager.getDeviceWiFiInfo(true).flatMap { wifi -> readMenu().map { menu -> wifi to menu } }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ (wifi, menu) ->
                rows = mutableListOf(
                    SettingItemContent(
                        "3029", itemContent, 1, 0, mContext.getString(R.string.setting_wifi_info), wifi.ssid, wifi.password,
                        itemNameRes = R.string.setting_wifi_info
                    )
                )
                menu.children(itemContent.cmd, WIFI_CMDS).forEach { cmd ->
                    if (menu.isSwitch(cmd)) {
                        rows.add(SettingItemContent(cmd, itemContent, 2, 0, menu.name(cmd), menu.value(cmd), menu.label(cmd)))
                    } else {
                        val header = SettingItemContent(cmd, itemContent, 7, 0, menu.name(cmd), menu.value(cmd), menu.label(cmd))
                        rows.add(header)
                        rows.addAll(optionRows(menu, header))
                    }
                }
                ifViewAttached {
                    it.hideLoading()
                    it.showItems(rows)
                }
            }, { err ->
                ifViewAttached {
                    it.hideLoading()
                    it.showError(-1, err.message, err)
                }
            })
    }

    /**
     * Turns a switch row over.
     */
    fun submitItem(itemContent: SettingItemContent) = turn(itemContent) { ifViewAttached { it.updateItem(itemContent) } }

    /**
     * Sets the WiFi band to the option row; the dashcam's WiFi restarts on it.
     */
    fun changeWifiMode(itemContent: SettingItemContent) = choose(itemContent, rows) { ifViewAttached { it.showItems(rows) } }

    companion object {
        val WIFI_CMDS = listOf("2222", "2212", "2225")
    }
}
