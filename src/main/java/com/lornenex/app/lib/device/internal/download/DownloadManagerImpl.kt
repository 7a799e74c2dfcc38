/*
 * Runs the download queue one file per call. startDownload keeps the listener and calls
 * downloadNext, which reads the queue and hands its oldest file to an IO thread. That download
 * marks the record state 1, streams the body into the phone's copy of the folder and marks state
 * 2, or resets it to state 0 on failure. The active call sits in a volatile field so stopDownload
 * can cancel it from another thread.
 */
package com.lornenex.app.lib.device.internal.download

import com.lornenex.app.lib.device.db.DeviceFileInfoDao
import com.lornenex.app.lib.device.db.FolderInfoDao
import com.lornenex.app.lib.device.internal.file.BaseDeviceFileManager
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.FolderInfo
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Call
import okhttp3.ResponseBody
import java.io.File

/**
 * Downloads each file marked for download from its URL on the dashcam into the phone's copy of its
 * folder (the same folder name under the phone's album), and records the copy. The listener hears
 * of each download's end (or its error) on the main thread, where the download service broadcasts.
 */
class DownloadManagerImpl(builder: AbNetDelegate.Builder) : BaseDeviceFileManager(builder), DownloadManager {

    private var mListener: DownloadListener? = null

    @Volatile
    private var mCall: Call<ResponseBody>? = null

    private fun queue(): List<DeviceFileInfo> {
        mFileInfoDao.detachAll()
        // Selects records marked for download (use 2, view type 2) that are not finished, oldest
        // time first. A file in progress or reset after an error stays in the list.
        return mFileInfoDao.queryBuilder().where(
            DeviceFileInfoDao.Properties.use.eq(2),
            DeviceFileInfoDao.Properties.viewType.eq(2),
            DeviceFileInfoDao.Properties.downloadState.notEq(2)
        ).orderAsc(DeviceFileInfoDao.Properties.time).list()
    }

    override fun startDownload(listener: DownloadListener): Observable<Int> {
        mListener = listener
        return downloadNext()
    }

    /**
     * The queue is read at subscription, and the emitted size counts the file just started. The
     * download is scheduled on its own and is not cancelled by disposing this Observable.
     */
    override fun downloadNext(): Observable<Int> = Observable.fromCallable {
        val queue = queue()
        queue.firstOrNull()?.let { fileInfo ->
            Schedulers.io().scheduleDirect { download(fileInfo) }
        }
        queue.size
    }

    override fun stopDownload(): Observable<Boolean> = Observable.fromCallable {
        mCall?.cancel()
        true
    }

    /** The phone's folder that takes the copy: the folder of the same name under parent 1. */
    private fun targetDir(fileInfo: DeviceFileInfo): File {
        val current = mFolderInfoDao.queryBuilder()
            .where(FolderInfoDao.Properties.IdColumn.eq(fileInfo.currentFolderId)).unique() ?: FolderInfo()
        // A missing folder record falls back to an empty FolderInfo, so the path is built from its
        // names instead of failing.
        val localParent = mFolderInfoDao.queryBuilder()
            .where(FolderInfoDao.Properties.IdColumn.eq(FolderInfo.FOLDER_PARENT_ID_LOCAL)).unique() ?: FolderInfo()
        return localDir(localParent, current)
    }

    private fun download(fileInfo: DeviceFileInfo) {
        // The listener is read once, so a later startDownload with another listener does not
        // redirect this file's callbacks.
        val listener = mListener
        try {
            fileInfo.downloadState = 1
            mFileInfoDao.update(fileInfo)
            listener?.onMaxProgress(fileInfo.length.toInt())
            val call = getApi().download(fileInfo.absolutePath)
            mCall = call
            val response = call.execute()
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                throw java.io.IOException("HTTP ${response.code()} for ${fileInfo.absolutePath}")
            }
            val dir = targetDir(fileInfo)
            dir.mkdirs()
            val target = File(dir, fileInfo.name)
            // Bytes go to name.download and are renamed only after the stream ends, so a partial
            // file never takes the final name. onProgress runs on this IO thread once per 64 KiB
            // read.
            val temp = File(dir, fileInfo.name + ".download")
            body.byteStream().use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    var total = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        total += read
                        fileInfo.downloadedProgress = total
                        listener?.onProgress(fileInfo)
                    }
                }
            }
            temp.renameTo(target)
            fileInfo.localPath = target.absolutePath
            fileInfo.downloadState = 2
            mFileInfoDao.update(fileInfo)
            // Only the end is reported here. The next file starts when downloadNext is called
            // again.
            AndroidSchedulers.mainThread().scheduleDirect { listener?.onDownloadComplete() }
        } catch (e: Exception) {
            // Any failure resets the record to state 0, so it stays queued. This includes a cancel
            // from stopDownload, which ends the call with an IOException.
            fileInfo.downloadState = 0
            mFileInfoDao.update(fileInfo)
            AndroidSchedulers.mainThread().scheduleDirect { listener?.onDownloadError(fileInfo, e) }
        } finally {
            // The field is cleared in every case, so a later stopDownload finds no finished call
            // to cancel.
            mCall = null
        }
    }
}
