package com.lordenor.lib.bean

/**
 * A VPN on the phone keeps requests from reaching the dashcam.
 */
class VPNException : RuntimeException()
