/*
 * Defers building a DeviceMsgInfoImpl: each call creates a new one from the stored
 * AbNetDelegate.Builder.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.control.DeviceMsgInfoImpl
import com.lordenor.lib.net.AbNetDelegate

class DeviceMsgInfoInit(val builder: AbNetDelegate.Builder) : () -> DeviceMsgInfoImpl {
    override fun invoke(): DeviceMsgInfoImpl {
        return DeviceMsgInfoImpl(builder)
    }
}
