/*
 * When isReset is true, resets the firmware record through mFWVersionInfoImpl and emits that
 * result. Otherwise it re-emits the given FWVersionInfo unchanged.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.FWVersionInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

internal class FwVersionInfoReset(
    private val isReset: Boolean,
    private val sunMuDevice: SunMuDeviceImpl) : (FWVersionInfo) -> ObservableSource<out FWVersionInfo> {
    override fun invoke(info: FWVersionInfo): ObservableSource<out FWVersionInfo> {
        return if (isReset) {
            sunMuDevice.mFWVersionInfoImpl.resetFwVersionInfo(info)
        } else Observable.just(info)
    }
}
