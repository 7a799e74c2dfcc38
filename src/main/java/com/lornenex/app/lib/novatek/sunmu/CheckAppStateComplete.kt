package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.CommonInfo
import l5.Single
import l5.SingleSource

internal object CheckAppStateComplete : (CommonInfo) -> SingleSource<out Unit> {
    /**
     * Discards the command result and only signals that the chain finished.
     */
    override fun invoke(info: CommonInfo): SingleSource<out Unit> {
        return Single.just(Unit)
    }
}
