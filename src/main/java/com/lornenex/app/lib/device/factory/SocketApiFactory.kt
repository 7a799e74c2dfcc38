/*
 * Builds the status socket for the device family that the current device state names. It loads the
 * other family's class by name and builds the Novatek one directly.
 */
package com.lornenex.app.lib.device.factory

import com.lornenex.app.lib.device.control.DeviceStateHolder
import com.lornenex.app.lib.device.factory.api.SocketApi
import com.lornenex.app.lib.device.utils.SanDeviceUtils
import com.lornenex.app.lib.novatek.control.impl.cmd.NovatekSocketImpl
import com.lordenor.lib.net.AbNetDelegate

/**
 * Builds the status socket of the family in use for the socket service.
 */
object SocketApiFactory {
    private const val SAN_SOCKET = "com.lornenex.app.lib.novatek.sunmu.SunMuSocketInfoImpl"

    @JvmStatic
    fun create(builder: AbNetDelegate.Builder): SocketApi =
        if (SanDeviceUtils.isSan(DeviceStateHolder.getState())) {
            // Reflection needs a public constructor that takes exactly one AbNetDelegate.Builder,
            // and a missing class or constructor throws.
            Class.forName(SAN_SOCKET).getConstructor(AbNetDelegate.Builder::class.java)
                .newInstance(builder) as SocketApi
        } else {
            NovatekSocketImpl(builder)
        }
}
