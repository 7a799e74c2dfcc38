package com.lornenex.pro.dvr.vantrue.bean

/**
 * The dashcam's plate number and the code of the language its characters are typed in.
 */
data class PlateNumberData(val plateNumber: String, val language: Int)
