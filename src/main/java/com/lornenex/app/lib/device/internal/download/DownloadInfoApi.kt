package com.lornenex.app.lib.device.internal.download

import io.reactivex.rxjava3.core.Observable

/**
 * The download queue as the device managers show it.
 */
interface DownloadInfoApi {
    fun getDownloadTaskSize(): Observable<Int>
    fun onStartDownload(listener: DownloadListener): Observable<Int>
    fun onStopDownload(): Observable<Boolean>
}
