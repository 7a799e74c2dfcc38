/*
 * Parses the stored on and off times into numbers and sends the view six wheel models, each with
 * its value list and selected index.
 */
package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lordenor.lib.mvp.BaseMvpPresenter
import com.lornenex.app.lib.device.control.DeviceCapability
import com.lornenex.pro.dvr.vantrue.bean.TimePickerData
import com.solleza.vantrue.R

/**
 * Fills the HDR timer's wheels and selects the times in force, given as "HH:mm-HH:mm" or
 * "HH:mm:ss-HH:mm:ss" (seconds only where the dashcam keeps them); without them the wheels start
 * at 00.
 */
class HdrTimerPresenter(context: Context) : BaseMvpPresenter<HdrTimerView>(context, null) {

    fun loadTimeData(defaultDate: String?) {
        val parts = defaultDate?.split("-").orEmpty()
        // Missing or non-numeric parts become 0; for example "07:30-19:00" gives on [7, 30] and
        // off [19, 0], and both seconds wheels fall to 0.
        val on = parts.getOrNull(0)?.split(":").orEmpty().map { it.trim().toIntOrNull() ?: 0 }
        val off = parts.getOrNull(1)?.split(":").orEmpty().map { it.trim().toIntOrNull() ?: 0 }
        // Only a three-part on time sets the shared secondSupported flag, and this method never
        // clears it.
        if (on.size == 3) {
            DeviceCapability.secondSupported = true
        }
        val hours = (0..23).toList()
        val sixty = (0..59).toList()
        val wheels = listOf(
            Triple(R.id.rv_hdr_on_hour_list, hours, on.getOrElse(0) { 0 }),
            Triple(R.id.rv_hdr_on_min_list, sixty, on.getOrElse(1) { 0 }),
            Triple(R.id.rv_hdr_on_second_list, sixty, on.getOrElse(2) { 0 }),
            Triple(R.id.rv_hdr_off_hour_list, hours, off.getOrElse(0) { 0 }),
            Triple(R.id.rv_hdr_off_min_list, sixty, off.getOrElse(1) { 0 }),
            Triple(R.id.rv_hdr_off_second_list, sixty, off.getOrElse(2) { 0 })
        )
        // A value outside the list, such as 75 minutes, gives indexOf -1, which coerceAtLeast
        // turns into 0.
        wheels.forEach { (viewId, list, value) ->
            ifViewAttached { it.updateTimeList(TimePickerData(viewId, list, list.indexOf(value).coerceAtLeast(0))) }
        }
    }
}
