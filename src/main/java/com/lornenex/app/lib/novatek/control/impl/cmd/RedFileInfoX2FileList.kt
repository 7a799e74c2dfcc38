/*
 * Ignores its DashcamResultInfo input and queries the card for every entry in fileList through
 * RedFileInfoX2SdCardPath, gathering the updated entries into one list that is emitted once.
 */
package com.lornenex.app.lib.novatek.control.impl.cmd

import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lornenex.app.lib.device.module.DeviceFileInfo

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

internal class RedFileInfoX2FileList(
    private val fileList: List<DeviceFileInfo>,
    private val impl: NovatekControlImpl,
) :
    (DashcamResultInfo) -> ObservableSource<out MutableList<DeviceFileInfo>> {
    override operator fun invoke(info: DashcamResultInfo): ObservableSource<out MutableList<DeviceFileInfo>> {
        // concatMap runs the lookups one at a time in list order, and an empty fileList yields a
        // single empty list.
        return Observable.fromIterable(fileList).concatMap(RedFileInfoX2SdCardPath(impl)).toList()
            .toObservable()
    }
}
