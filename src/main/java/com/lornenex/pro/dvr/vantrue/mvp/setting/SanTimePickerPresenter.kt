/*
 * Builds the six wheels of a date and time picker from a starting date and sends the picked date
 * and time to the dashcam. loadDefaultDate fills all wheels and records the day of month, which
 * loadDays later clamps when it rebuilds only the day wheel for a new year or month.
 */
package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.bean.TimePickerData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Fills the date and time wheels, starting at the given date ("yyyyMMdd HH:mm:ss", else now),
 * and sets the dashcam's clock to the picked date and time.
 */
class SanTimePickerPresenter(context: Context) : SanDevicePresenter<SanTimePickerView>(context) {

    /**
     * Day of month taken by loadDefaultDate, which loadDays clamps to the new month's length.
     */
    private var day = 1

    fun loadDefaultDate(defDate: String?) {
        val calendar = Calendar.getInstance()
        defDate?.let {
            // A null or unparsable date leaves the calendar at the current time.
            runCatching { SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.ENGLISH).parse(it) }
                .getOrNull()?.let { date -> calendar.time = date }
        }
        day = calendar.get(Calendar.DAY_OF_MONTH)
        val year = calendar.get(Calendar.YEAR)
        // Calendar months count from 0, so January becomes 1 to match the 1..12 wheel.
        val month = calendar.get(Calendar.MONTH) + 1
        ifViewAttached {
            it.onPickerDataChanged(wheel(R.id.rv_year_list, FIRST_YEAR..LAST_YEAR, year))
            it.onPickerDataChanged(wheel(R.id.rv_month_list, 1..12, month))
            it.onPickerDataChanged(wheel(R.id.rv_day_list, 1..daysOf(year, month), day))
            it.onPickerDataChanged(wheel(R.id.rv_hour_list, 0..23, calendar.get(Calendar.HOUR_OF_DAY)))
            it.onPickerDataChanged(wheel(R.id.rv_minute_list, 0..59, calendar.get(Calendar.MINUTE)))
            it.onPickerDataChanged(wheel(R.id.rv_seconds_list, 0..59, calendar.get(Calendar.SECOND)))
        }
    }

    /**
     * The day wheel for the picked month; a day past the month's end becomes its last day.
     */
    fun loadDays(year: Int, month: Int) {
        val days = daysOf(year, month)
        // With day 31 and February 2023 the wheel runs 1..28 and selects 28.
        ifViewAttached { it.onPickerDataChanged(wheel(R.id.rv_day_list, 1..days, minOf(day, days))) }
    }

    /**
     * date is "yyyy-MM-dd" and time "HH:mm:ss".
     */
    fun submitDateTime(date: String, time: String) {
        // The time is sent only after the date command succeeds, so a failed date skips the time.
        request(deviceManager.deviceSetting("CMD_SET_DAY", "", date)
            .flatMap { deviceManager.deviceSetting("CMD_SET_TIME", "", time) }, failed = { err ->
            ifViewAttached {
                it.showLoading()
                it.showError(-1, err.message, err)
            }
        }) { ifViewAttached { it.hideLoading() } }
    }

    private fun wheel(viewId: Int, range: IntRange, value: Int): TimePickerData {
        val list = range.toList()
        // A value outside the range, such as 1999 on the year wheel, selects index 0.
        return TimePickerData(viewId, list, list.indexOf(value).coerceAtLeast(0))
    }

    /**
     * Month is 1-based here: for 2024 and 2 the calendar is set to 1 February and returns 29.
     */
    private fun daysOf(year: Int, month: Int): Int =
        Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)

    companion object {
        private const val FIRST_YEAR = 2000
        private const val LAST_YEAR = 2099
    }
}
