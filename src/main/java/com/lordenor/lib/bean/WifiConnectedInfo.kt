package com.lordenor.lib.bean

/**
 * The WiFi network the phone is joined to.
 */
data class WifiConnectedInfo(val ssid: String, val bssid: String)
