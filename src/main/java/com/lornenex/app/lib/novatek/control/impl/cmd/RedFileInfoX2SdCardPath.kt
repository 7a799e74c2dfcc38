/*
 * Looks up one file on the card by its path relative to the local server root, then hands the
 * result to RedFileInfoX2Length to fill in that file's size.
 */
package com.lornenex.app.lib.novatek.control.impl.cmd

import com.lornenex.app.lib.device.module.DeviceFileInfo

import io.reactivex.rxjava3.core.ObservableSource

internal class RedFileInfoX2SdCardPath(private val impl: NovatekControlImpl) :
    (DeviceFileInfo) -> ObservableSource<out DeviceFileInfo> {
    override operator fun invoke(fileInfo: DeviceFileInfo): ObservableSource<out DeviceFileInfo> {
        // The prefix below is removed with case-sensitive matching; a path without it is passed on
        // unchanged.
        return impl.getSdCardFileByPath(
            fileInfo.absolutePath.replace(
                "http://127.0.0.1:8080/",
                "",
                false
            )
        ).flatMap(RedFileInfoX2Length(fileInfo))
    }
}
