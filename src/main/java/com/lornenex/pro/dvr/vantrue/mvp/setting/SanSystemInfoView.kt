package com.lornenex.pro.dvr.vantrue.mvp.setting

/**
 * The San/SunMu dashcam's system information.
 */
interface SanSystemInfoView : DashcamSystemInfoView {
    fun onSensorNumChanged()
}
