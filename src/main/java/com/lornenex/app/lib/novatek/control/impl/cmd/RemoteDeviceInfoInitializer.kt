/*
 * Supplies a new RemoteDeviceInfo on each call, built from the AbNetDelegate.Builder given at
 * construction.
 */
package com.lornenex.app.lib.novatek.control.impl.cmd

import com.lornenex.app.lib.device.control.RemoteDeviceInfo
import com.lordenor.lib.net.AbNetDelegate

internal class RemoteDeviceInfoInitializer(private val builder: AbNetDelegate.Builder) :
    () -> RemoteDeviceInfo {
    override operator fun invoke(): RemoteDeviceInfo {
        return RemoteDeviceInfo(builder)
    }
}
