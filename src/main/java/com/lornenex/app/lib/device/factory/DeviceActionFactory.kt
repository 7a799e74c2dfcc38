/*
 * Picks the DeviceAction for the connected dashcam from the state DeviceStateHolder holds,
 * building it with the caller's AbNetDelegate.Builder.
 */
package com.lornenex.app.lib.device.factory

import com.lornenex.app.lib.device.control.DeviceStateHolder
import com.lornenex.app.lib.device.factory.api.DeviceAction
import com.lornenex.app.lib.device.utils.SanDeviceUtils
import com.lornenex.app.lib.novatek.control.impl.cmd.NovatekDeviceAction
import com.lordenor.lib.net.AbNetDelegate

/**
 * Builds the device commands of the family in use for a file list.
 */
object DeviceActionFactory {
    private const val SAN_DEVICE_ACTION = "com.lornenex.app.lib.novatek.sunmu.SunMuDeviceImpl"

    @JvmStatic
    fun create(builder: AbNetDelegate.Builder): DeviceAction =
        if (SanDeviceUtils.isSan(DeviceStateHolder.getState())) {
            // The class is loaded by name at run time and its one-argument Builder constructor
            // called; if the class can't be found, Class.forName throws.
            Class.forName(SAN_DEVICE_ACTION).getConstructor(AbNetDelegate.Builder::class.java)
                .newInstance(builder) as DeviceAction
        } else {
            NovatekDeviceAction(builder)
        }
}
