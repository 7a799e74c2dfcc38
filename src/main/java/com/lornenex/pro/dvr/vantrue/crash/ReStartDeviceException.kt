package com.lornenex.pro.dvr.vantrue.crash

/**
 * The dashcam did not restart to install the firmware.
 */
class ReStartDeviceException(message: String? = null) : RuntimeException(message)
