package com.lornenex.app.lib.device.control

/**
 * What the connected dashcam's HDR timer keeps: seconds as well as hours and minutes once its
 * times have been read with seconds.
 */
object DeviceCapability {
    @JvmStatic
    var secondSupported = false

    @JvmStatic
    fun isSecondSupported(): Boolean = secondSupported
}
