/*
 * Restricts annotated Ints to the group, WiFi or MiFi codes.
 */
package com.lornenex.app.lib.device.module

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    DEVICE_TYPE_GROUP,
    DEVICE_TYPE_WIFI,
    DEVICE_TYPE_MIFI,
)
annotation class DeviceType
