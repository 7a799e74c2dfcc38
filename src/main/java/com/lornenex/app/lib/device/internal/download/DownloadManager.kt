package com.lornenex.app.lib.device.internal.download

import io.reactivex.rxjava3.core.Observable

/**
 * Downloads the files marked for download (use 2) one after another.
 */
interface DownloadManager {
    /** Emits the number of files queued (0: none) and starts the first. */
    fun startDownload(listener: DownloadListener): Observable<Int>

    /** Emits the number of files left, the one it starts included (0: all done). */
    fun downloadNext(): Observable<Int>

    /** Cancels the file being downloaded and leaves the rest queued. */
    fun stopDownload(): Observable<Boolean>
}
