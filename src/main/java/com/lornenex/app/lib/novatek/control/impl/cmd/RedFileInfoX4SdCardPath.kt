/*
 * Chain step that ignores its incoming result and requests the card entry for fileInfo by its
 * absolute path minus the local server prefix, passing on the raw lookup result for a later step
 * to interpret.
 */
package com.lornenex.app.lib.novatek.control.impl.cmd

import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lornenex.app.lib.device.module.DeviceFileInfo

import io.reactivex.rxjava3.core.ObservableSource

internal class RedFileInfoX4SdCardPath(
    private val fileInfo: DeviceFileInfo,
    private val impl: NovatekControlImpl,
) :
    (DashcamResultInfo) -> ObservableSource<out DashcamResultInfo> {
    override operator fun invoke(info: DashcamResultInfo): ObservableSource<out DashcamResultInfo> {
        // The prefix is removed with case-sensitive matching, and a path without it is sent as is.
        return impl.getSdCardFileByPath(
            fileInfo.absolutePath
                .replace(
                    "http://127.0.0.1:8080/",
                    "",
                    false
                )
        )
    }
}
