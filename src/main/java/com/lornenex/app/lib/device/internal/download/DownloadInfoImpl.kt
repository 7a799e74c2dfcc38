/*
 * Answers the device managers' questions about the download queue. The count is read straight from
 * the album's file records. Start and stop go to a DownloadManagerImpl, which is built with the
 * same builder on first use.
 */
package com.lornenex.app.lib.device.internal.download

import com.lornenex.app.lib.device.db.DeviceFileInfoDao
import com.lornenex.app.lib.device.internal.file.BaseDeviceFileManager
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.core.Observable

/**
 * The download queue read from the album's records, run by a DownloadManagerImpl.
 */
class DownloadInfoImpl(builder: AbNetDelegate.Builder) : BaseDeviceFileManager(builder), DownloadInfoApi {

    private val mDownloader: DownloadManager by lazy { DownloadManagerImpl(builder) }

    override fun getDownloadTaskSize(): Observable<Int> = Observable.fromCallable {
        mFileInfoDao.detachAll()
        // The filter is the same as DownloadManagerImpl's queue. So the count includes a file
        // still downloading (state 1) and one that failed and was reset (state 0).
        mFileInfoDao.queryBuilder().where(
            DeviceFileInfoDao.Properties.use.eq(2),
            DeviceFileInfoDao.Properties.viewType.eq(2),
            DeviceFileInfoDao.Properties.downloadState.notEq(2)
        ).count().toInt()
    }

    override fun onStartDownload(listener: DownloadListener): Observable<Int> = mDownloader.startDownload(listener)

    override fun onStopDownload(): Observable<Boolean> = mDownloader.stopDownload()
}
