package com.lornenex.pro.dvr.vantrue.utils

import com.lornenex.app.lib.device.utils.SanDeviceUtils

/**
 * Turns a San dashcam's model (its WiFi name) into the model code the rules in DeviceModelUtils
 * use: "N4", "X4S" or "S2", or "" for a model not known here.
 */
object DeviceCodeUtils {
    const val CODE_N4 = "N4"
    const val CODE_X4S = "X4S"
    const val CODE_S2 = "S2"

    @JvmStatic
    fun toCode(model: String): String = when {
        SanDeviceUtils.isX4S(model) -> CODE_X4S
        SanDeviceUtils.isN4(model) -> CODE_N4
        SanDeviceUtils.isS2(model) -> CODE_S2
        else -> ""
    }
}
