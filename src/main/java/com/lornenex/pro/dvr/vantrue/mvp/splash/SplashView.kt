package com.lornenex.pro.dvr.vantrue.mvp.splash

import com.lordenor.lib.mvp.MvpView
import com.lornenex.app.lib.device.module.OTAMessageBean
import com.lornenex.pro.dvr.vantrue.mvp.splash.model.GifSize

/**
 * The splash screen: told once the guide GIF sizes and the unread OTA messages are loaded.
 */
interface SplashView : MvpView {
    fun onSplashDataReady(gifSizeInfoList: ArrayList<GifSize>, list: ArrayList<OTAMessageBean>?)
}
