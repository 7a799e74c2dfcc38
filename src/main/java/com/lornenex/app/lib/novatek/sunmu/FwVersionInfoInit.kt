/*
 * Defers building an FWVersionInfoImpl: each call constructs a fresh instance from the same stored
 * builder.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.control.FWVersionInfoImpl
import com.lordenor.lib.net.AbNetDelegate

class FwVersionInfoInit(val builder: AbNetDelegate.Builder) : () -> FWVersionInfoImpl {
    override fun invoke(): FWVersionInfoImpl {
        return FWVersionInfoImpl(builder)
    }
}
