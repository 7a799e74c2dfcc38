/*
 * Applies one card lookup result to fileInfo and then emits that same fileInfo object.
 */
package com.lornenex.app.lib.novatek.control.impl.cmd

import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lornenex.app.lib.device.module.DeviceFileInfo

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

import com.lornenex.app.lib.media.utils.ByteFormatter

internal class RedFileInfoX2Length(private val fileInfo: DeviceFileInfo) :
    (DashcamResultInfo) -> ObservableSource<out DeviceFileInfo> {
    override operator fun invoke(info: DashcamResultInfo): ObservableSource<out DeviceFileInfo> {
        // When status is "1", value is parsed as the byte length, so "2048" sets length 2048 and
        // an uppercase readable size; any other status sets length to -1. A non-numeric value
        // makes toLong throw.
        if (info.status == "1") {
            fileInfo.length = info.value.toLong();
            fileInfo.strLength = ByteFormatter.humanReadableBytes(info.value.toLong(), true).uppercase()
        } else {
            fileInfo.length = -1
        }
        return Observable.just(fileInfo)
    }
}
