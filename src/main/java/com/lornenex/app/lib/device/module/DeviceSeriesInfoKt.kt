@file:JvmName("DeviceSeriesInfoKt")

package com.lornenex.app.lib.device.module

//分组
const val DEVICE_TYPE_GROUP = 0

//WIFI设备
const val DEVICE_TYPE_WIFI = 1

//mifi设备
const val DEVICE_TYPE_MIFI = 2
