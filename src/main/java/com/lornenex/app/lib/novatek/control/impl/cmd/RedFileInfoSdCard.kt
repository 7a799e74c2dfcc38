/*
 * Chain step that discards its DashcamResultInfo input and returns the sdCardFile source from
 * NovatekControlImpl, so the stream continues with the card's file data package.
 */
package com.lornenex.app.lib.novatek.control.impl.cmd

import com.lornenex.app.lib.device.module.DashcamFileDataPackage
import com.lornenex.app.lib.device.module.DashcamResultInfo

import io.reactivex.rxjava3.core.ObservableSource

internal class RedFileInfoSdCard(private val impl: NovatekControlImpl) :
    (DashcamResultInfo) -> ObservableSource<out DashcamFileDataPackage> {
    override operator fun invoke(info: DashcamResultInfo): ObservableSource<out DashcamFileDataPackage> {
        return impl.sdCardFile
    }
}
