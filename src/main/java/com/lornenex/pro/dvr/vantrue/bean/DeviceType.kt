/*
 * Restricts annotated Int values to DEVICE_TYPE_GROUP or DEVICE_TYPE_WIFI, with checks at source
 * level only.
 */
package com.lornenex.pro.dvr.vantrue.bean

import androidx.annotation.IntDef

@IntDef(
    DEVICE_TYPE_GROUP,
    DEVICE_TYPE_WIFI
)
@Retention(
    AnnotationRetention.SOURCE
)
annotation class DeviceType
