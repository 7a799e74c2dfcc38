package com.lornenex.pro.dvr.vantrue.mvp.preview

import android.content.Context
import android.net.Uri
import com.lordenor.lib.net.ObserverCallback
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Loads the photos beside the one opened and runs the photo player's file actions through the
 * device manager: download (use 2), delete (use 1) and sync into the gallery (use 6). Errors reach
 * the view as code 79.
 */
class PhotoPlayerPresenter(context: Context) : BaseUrlPresenter<PhotoPlayerView>(context) {

    private val mDeviceManager by lazy { DeviceManagerImpl(mBuilder) }

    /** The file last asked to be deleted, tried again once the user allowed it. */
    private var pendingDelete: DeviceFileInfo? = null

    /** The file last queued for download, read again when the gallery gains a file. */
    private var pendingDownload: DeviceFileInfo? = null

    private fun <T : Any> request(loadType: Int, observable: Observable<T>, onResult: (PhotoPlayerView, T) -> Unit) {
        ifViewAttached { view ->
            mBuilder.setLoadType(loadType).setLoadErrType(79)
            if (loadType == 31) mBuilder.setRegisterRxCallback()
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverCallback<T>(mBuilder.build(view)) {
                    override fun onNext(t: T) {
                        onResult(view, t)
                    }
                })
        }
    }

    fun loadMediaList(fileInfo: DeviceFileInfo) {
        request(0, mDeviceManager.getMediaList(fileInfo)) { view, info -> view.onMediaListLoaded(info) }
    }

    fun downloadFile(fileInfo: DeviceFileInfo) {
        fileInfo.use = 2
        pendingDownload = fileInfo
        request(31, mDeviceManager.addFileToTask(fileInfo)) { view, _ -> view.showDownloadProgress() }
    }

    /**
     * After the download dialog closed, the file's state is read again, so its local path becomes
     * known.
     */
    fun refreshFileInfo(fileInfo: DeviceFileInfo) {
        request(31, mDeviceManager.refreshFileState(fileInfo)) { view, file ->
            if (file.localPath != null) pendingDownload = null
            view.onFileSaved(file, 2)
        }
    }

    /**
     * A new item in the gallery: a download still waiting for its local path is read again.
     */
    fun handleMediaUri(uri: Uri) {
        pendingDownload?.let { refreshFileInfo(it) }
    }

    /**
     * A local file under scoped storage fails with FileDelException, which asks the user first.
     */
    fun deleteFile(fileInfo: DeviceFileInfo) {
        fileInfo.use = 1
        pendingDelete = fileInfo
        request(31, mDeviceManager.delItemInfo(fileInfo)) { view, deleted -> view.onFilesDeleted(deleted.toMutableList()) }
    }

    /** The user allowed the system delete request: the pending local delete is finished. */
    fun deleteAfterRequest() {
        request(31, mDeviceManager.delLocalFileAndroidQ()) { view, file -> view.onFilesDeleted(mutableListOf(file)) }
    }

    /** The user allowed access to a file another app owns: the delete runs again. */
    fun retryDelete() {
        pendingDelete?.let { deleteFile(it) }
    }

    fun cancelDelete() {
        pendingDelete = null
        request(0, mDeviceManager.cancelDeleteFile()) { _, _ -> }
    }

    fun syncFile(fileInfo: DeviceFileInfo) {
        request(31, mDeviceManager.addFileListToTask(arrayListOf(fileInfo), 6).flatMap { mDeviceManager.syncFile() }) { view, file ->
            view.onFileSaved(file, 6)
        }
    }
}
