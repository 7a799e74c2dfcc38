package com.lornenex.app.lib.device.factory

import com.lornenex.app.lib.device.control.DeviceStateHolder
import com.lornenex.app.lib.device.utils.SanDeviceUtils
import com.lornenex.app.lib.novatek.control.impl.cmd.NovatekDeviceAction

/**
 * The class that sends the commands of the family in use; screens compare it with the Novatek
 * one to pick their live view.
 */
object DeviceFactoryType {
    private const val SAN_DEVICE_ACTION = "com.lornenex.app.lib.novatek.sunmu.SunMuDeviceImpl"

    @JvmStatic
    fun current(): String =
        if (SanDeviceUtils.isSan(DeviceStateHolder.getState())) SAN_DEVICE_ACTION else NovatekDeviceAction::class.java.name
}

/** The fragments ask the same question through DeviceControlConfig. */
object DeviceControlConfig {
    @JvmStatic
    fun getControlClassName(): String = DeviceFactoryType.current()
}
