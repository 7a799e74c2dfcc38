package com.lornenex.pro.dvr.vantrue.bean

/**
 * A live-view quality choice: the label shown and the value sent to the dashcam.
 */
data class QualityInfo(val name: String, val quality: String, var isSelected: Boolean = false)
