package com.lornenex.pro.dvr.vantrue.crash

/**
 * No Wi-Fi scan result to find the dashcam.
 */
class WiFiScanException(message: String? = null) : RuntimeException(message)
