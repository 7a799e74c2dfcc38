package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lordenor.lib.mvp.MvpView

/**
 * The dashcam's WiFi password change.
 */
interface SetWiFiPasswordView : MvpView
