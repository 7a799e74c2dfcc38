package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.FWVersionInfo
import l5.Single
import l5.SingleSource

internal class FwVersionInfoReset(
    private val isReset: Boolean,
    private val sunMuDevice: SunMuDeviceImpl) : (FWVersionInfo) -> SingleSource<out FWVersionInfo> {
    override fun invoke(info: FWVersionInfo): SingleSource<out FWVersionInfo> {
        // Passes info to resetFwVersionInfo only when isReset; otherwise it is emitted unchanged.
        return if (isReset) {
            sunMuDevice.mFWVersionInfoImpl.resetFwVersionInfo(info)
        } else Single.just(info)
    }
}
