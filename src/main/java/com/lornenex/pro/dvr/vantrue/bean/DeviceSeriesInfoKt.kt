/*
 * Integer codes for the entry kinds that the DeviceType annotation accepts.
 */
package com.lornenex.pro.dvr.vantrue.bean

const val DEVICE_TYPE_GROUP = 0
const val DEVICE_TYPE_WIFI = 1
