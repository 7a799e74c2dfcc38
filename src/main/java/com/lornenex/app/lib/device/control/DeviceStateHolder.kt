package com.lornenex.app.lib.device.control

import com.lornenex.app.lib.device.manager.DeviceManagerUtils

/**
 * Which family the dashcam in use belongs to: the class name of its device manager.
 */
object DeviceStateHolder {
    @JvmStatic
    fun getState(): String = DeviceManagerUtils.getDeviceManagerByCache()
}
