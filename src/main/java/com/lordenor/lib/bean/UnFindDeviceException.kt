package com.lordenor.lib.bean

/**
 * The dashcam's WiFi was not found in the scan.
 */
class UnFindDeviceException : RuntimeException()
