package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context

/**
 * The San/SunMu dashcam's system information rows.
 */
class SanSystemInfoPresenter(context: Context) : SystemInfoPresenter<SanSystemInfoView>(context, false)
