/*
 * Turns a single card lookup result into an HTTP-style status for fileInfo, inside an observable
 * from NovatekControlImpl.createObservableOnSubscribe. Status "1" sets the byte length and
 * readable size and yields 200; anything else sets length to -1 and yields 404. On success one
 * status is emitted before completion.
 */
package com.lornenex.app.lib.novatek.control.impl.cmd

import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lornenex.app.lib.device.module.DeviceFileInfo

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableSource

import java.net.HttpURLConnection

import com.lornenex.app.lib.media.utils.ByteFormatter

internal class RedFileInfoX4Check(private val impl: NovatekControlImpl, private val fileInfo: DeviceFileInfo) :
    (DashcamResultInfo) -> ObservableSource<out Int> {
    override operator fun invoke(info: DashcamResultInfo): ObservableSource<out Int> {
        return impl.createObservableOnSubscribe { emitter: ObservableEmitter<Int> ->
            try {
                // A value of "1048576" gives length 1048576; a non-numeric value makes toLong
                // throw, and the catch below handles it.
                val state = if (info.status == "1") {
                    fileInfo.length = info.value.toLong()
                    fileInfo.strLength =
                        ByteFormatter.humanReadableBytes(info.value.toLong(), true).uppercase();
                    HttpURLConnection.HTTP_OK
                } else {
                    fileInfo.length = -1
                    HttpURLConnection.HTTP_NOT_FOUND
                }
                emitter.onNext(state)
                emitter.onComplete()
            } catch (e: Exception) {
                // If the subscriber is gone, the error is logged rather than emitted.
                if (emitter.isDisposed) {
                    impl.reportLog(null, e)
                } else {
                    emitter.onError(e)
                }
            }
        }
    }
}
