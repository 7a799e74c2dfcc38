/*
 * Chain step that ignores the incoming DashcamResultInfo and switches the device into playback
 * mode through NovatekControlImpl.changeMode, passing on whatever that call emits.
 */
package com.lornenex.app.lib.novatek.control.impl.cmd

import com.lornenex.app.lib.device.module.DashcamMode
import com.lornenex.app.lib.device.module.DashcamResultInfo

import io.reactivex.rxjava3.core.ObservableSource

internal class RedFileInfoX4PlaybackMode(private val impl: NovatekControlImpl) :
    (DashcamResultInfo) -> ObservableSource<out DashcamResultInfo> {
    override operator fun invoke(info: DashcamResultInfo): ObservableSource<out DashcamResultInfo> {
        return impl.changeMode(DashcamMode.MODE_PLAYBACK)
    }
}
