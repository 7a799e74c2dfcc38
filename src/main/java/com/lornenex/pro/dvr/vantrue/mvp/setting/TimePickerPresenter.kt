/*
 * loadTimeData sends the view six TimePickerData messages, one per wheel, each carrying the
 * wheel's view id, its values and the index to select. updateDayList later resends only the day
 * wheel. days takes month lengths and leap years from Calendar.
 */
package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lordenor.lib.mvp.BaseMvpPresenter
import com.lornenex.pro.dvr.vantrue.bean.TimePickerData
import com.solleza.vantrue.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Fills the date and time picker's wheels and selects the given date ("yyyyMMdd HH:mm:ss"), or
 * now; the day wheel follows the month chosen.
 */
class TimePickerPresenter(context: Context) : BaseMvpPresenter<TimePickerView>(context, null) {

    fun loadTimeData(defDate: String?) {
        val calendar = Calendar.getInstance()
        defDate?.let {
            // A null or unparsable date leaves the calendar at now, because parse failures are
            // caught. For example, "20240229 08:05:00" selects 2024, 2, 29, 8, 5 and 0.
            runCatching { SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.ENGLISH).parse(it) }.getOrNull()
                ?.let { date -> calendar.time = date }
        }
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so one is added to match the 1..12 wheel; days undoes this
        // with month - 1.
        val month = calendar.get(Calendar.MONTH) + 1
        show(R.id.rv_year_list, (FIRST_YEAR..LAST_YEAR).toList(), year)
        show(R.id.rv_month_list, (1..12).toList(), month)
        show(R.id.rv_day_list, days(year, month), calendar.get(Calendar.DAY_OF_MONTH))
        show(R.id.rv_hour_list, (0..23).toList(), calendar.get(Calendar.HOUR_OF_DAY))
        show(R.id.rv_minute_list, (0..59).toList(), calendar.get(Calendar.MINUTE))
        show(R.id.rv_seconds_list, (0..59).toList(), calendar.get(Calendar.SECOND))
    }

    /**
     * The days of month in year, the first selected.
     */
    fun updateDayList(year: Int, month: Int) {
        show(R.id.rv_day_list, days(year, month), 1)
    }

    private fun days(year: Int, month: Int): List<Int> {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        // For example, days(2024, 2) gives 1..29 and days(2023, 2) gives 1..28.
        return (1..calendar.getActualMaximum(Calendar.DAY_OF_MONTH)).toList()
    }

    private fun show(viewId: Int, list: List<Int>, value: Int) {
        // indexOf gives -1 for a value not in the list, such as the year 2019; coerceAtLeast(0)
        // then selects the first entry.
        ifViewAttached { it.showTimeData(TimePickerData(viewId, list, list.indexOf(value).coerceAtLeast(0))) }
    }

    companion object {
        const val FIRST_YEAR = 2020
        const val LAST_YEAR = 2050
    }
}
