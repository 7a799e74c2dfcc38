package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context

/**
 * The two-level resolution menu; its rows come with the menu and each is set on its own screen.
 */
class SanDeviceSettingResolutionPresenter(context: Context) :
    SanDevicePresenter<SanDeviceSettingResolutionView>(context)
