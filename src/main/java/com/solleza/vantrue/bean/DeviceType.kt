package com.solleza.vantrue.bean

import androidx.annotation.IntDef

/**
 * Class describing devicetype
 * DEVICE_TYPE_GROUP 分组
 * DEVICE_TYPE_WIFI wifi的设备
 * DEVICE_TYPE_MIFI mifi的设备
 */
@IntDef(DEVICE_TYPE_GROUP, DEVICE_TYPE_WIFI, DEVICE_TYPE_MIFI)
@Retention(AnnotationRetention.SOURCE)
annotation class DeviceType
