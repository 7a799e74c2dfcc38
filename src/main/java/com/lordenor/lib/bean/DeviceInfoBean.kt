package com.lordenor.lib.bean

import java.io.Serializable

/**
 * A cloud dashcam as handed to the message centre screen; a push names it by its IMEI alone.
 */
data class DeviceInfoBean(
    val deviceName: String,
    val deviceModel: String,
    val deviceSn: String,
    val imei: String
) : Serializable
