package com.lordenor.lib.bean

/**
 * The phone's WiFi is off or not in a state to reach the dashcam.
 */
class WiFiStateException : RuntimeException()
