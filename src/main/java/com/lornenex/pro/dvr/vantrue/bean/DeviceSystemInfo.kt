package com.lornenex.pro.dvr.vantrue.bean

/**
 * One row of the dashcam's system information: a label and its value.
 */
data class DeviceSystemInfo(var itemName: String?, var itemValue: String?)
