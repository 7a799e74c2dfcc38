package com.lordenor.lib.bean

/**
 * The phone is joined to another WiFi than the dashcam's.
 */
class WiFiDifferentException : RuntimeException()
