package com.lornenex.pro.dvr.vantrue.bean

/**
 * One row of the About list. viewType is one of the ABOUT_VIEW_TYPE_ values and picks the holder;
 * itemValue is what that holder shows (a String, or a Boolean for the two-sided switches).
 */
data class AboutInfoBean(
    var viewType: Int,
    var itemName: String? = null,
    var itemValue: Any? = null,
    var itemIcon: Int = 0,
    var otherParameters: Any? = null
)
