package com.lornenex.pro.dvr.vantrue.bean

/**
 * One wheel of a time picker: the list (viewId, e.g. R.id.rv_year_list) that shows dataList with
 * the item at position selected.
 */
data class TimePickerData(val viewId: Int, val dataList: List<Int>, val position: Int)
