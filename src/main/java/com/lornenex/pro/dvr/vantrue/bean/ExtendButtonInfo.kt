package com.lornenex.pro.dvr.vantrue.bean

/**
 * One function button of the live view's extend bar. viewType is one of the
 * BUTTON_VIEW_TYPE_* values in ExtendButtonInfoKt; cmd is the dashcam command the button sends.
 */
data class ExtendButtonInfo(
    val cmd: String,
    val buttonImg: Int,
    var viewType: Int,
    var isSelected: Boolean = false,
    var isEnable: Boolean = true
)
