/*
 * Supplies a new OtaMessage on each call, built from the AbNetDelegate.Builder given at
 * construction, as a no-argument function object.
 */
package com.lornenex.app.lib.novatek.control.impl.cmd

import com.lornenex.app.lib.device.control.OtaMessage
import com.lordenor.lib.net.AbNetDelegate

internal class OtaMessageInitializer(private val builder: AbNetDelegate.Builder) : () -> OtaMessage {
    override operator fun invoke(): OtaMessage {
        return OtaMessage(builder)
    }
}
