/*
 * Looks up a wanted file in a device file listing and reports an HTTP-style status: 200 when a
 * listed name contains the wanted name, 404 otherwise. It runs inside an observable built by
 * NovatekControlImpl.createObservableOnSubscribe, emits one status and completes on success, and
 * on a match fills in the wanted file's length and readable size if they are still unset.
 */
package com.lornenex.app.lib.novatek.control.impl.cmd

import com.lornenex.app.lib.device.module.DashcamFileDataPackage
import com.lornenex.app.lib.device.module.DeviceFileInfo

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableSource

import java.net.HttpURLConnection

import com.lornenex.app.lib.media.utils.ByteFormatter

internal class RedFileInfoSizeCheck(
    private val impl: NovatekControlImpl,
    private val fileInfo: DeviceFileInfo,
) : (DashcamFileDataPackage) -> ObservableSource<out Int> {
    override operator fun invoke(dataPackage: DashcamFileDataPackage): ObservableSource<out Int> {
        return impl.createObservableOnSubscribe { emitter: ObservableEmitter<Int> ->
            try {
                // A null file list is treated as empty, which leaves the status at 404.
                val fileList = dataPackage.allFile ?: arrayListOf()
                var state = HttpURLConnection.HTTP_NOT_FOUND
                for (itemInfo in fileList) {
                    // Case-insensitive substring match, and the loop stops at the first hit; for
                    // example, a wanted name "clip01" matches a listed "CLIP01.MP4".
                    if (itemInfo.file.name.contains(fileInfo.name, true)) {
                        state = HttpURLConnection.HTTP_OK
                        // Only a zero length is overwritten, so a length that is already known is
                        // kept.
                        if (fileInfo.length == 0L) {
                            fileInfo.length = itemInfo.file.size
                            fileInfo.strLength =
                                ByteFormatter.humanReadableBytes(itemInfo.file.size, true).uppercase();
                        }
                        break
                    }
                }
                emitter.onNext(state)
                emitter.onComplete()
            } catch (e: Exception) {
                // Once the subscriber has disposed, the error can no longer be delivered, so it
                // goes to reportLog instead of onError.
                if (emitter.isDisposed) {
                    impl.reportLog(null, e)
                } else {
                    emitter.onError(e)
                }
            }
        }
    }
}
