package com.lornenex.app.lib.device.utils

/**
 * Tells the San family's dashcams from the Novatek ones by the name of their device manager.
 */
object SanDeviceUtils {
    @JvmStatic
    fun isSan(managerName: String?): Boolean = managerName?.contains("SunMu") == true

    /** The San models, told apart by the model name in the dashcam's WiFi name (any case). */
    @JvmStatic
    fun isS2(ssid: String?): Boolean = ssid?.contains("S2", true) == true

    @JvmStatic
    fun isX4S(ssid: String?): Boolean = ssid?.contains("X4S", true) == true

    @JvmStatic
    fun isN4(ssid: String?): Boolean = ssid?.contains("N4", true) == true

    /** The Japanese models (JP in the WiFi name), whose plates take a keyword. */
    @JvmStatic
    fun isJpSsid(ssid: String?): Boolean = ssid?.contains("JP", true) == true
}
