package com.lornenex.pro.dvr.vantrue.mvp.preview

import android.content.Context
import com.lordenor.lib.net.ObserverCallback
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.PreviewMediaInfo
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Loads the photos beside the one opened and runs the pager's file actions through the device
 * manager: download (use 2), delete (use 1), sync into the gallery (use 6) and share. Errors reach
 * the view as code 79.
 */
class ImageListPresenter(context: Context) : BaseUrlPresenter<ImageListView>(context) {

    private val mDeviceManager by lazy { DeviceManagerImpl(mBuilder) }

    private fun <T : Any> Observable<T>.onMain(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    private fun <T : Any> request(loadType: Int, observable: Observable<T>, onResult: (ImageListView, T) -> Unit) {
        ifViewAttached { view ->
            mBuilder.setLoadType(loadType).setLoadErrType(79)
            if (loadType == 31) mBuilder.setRegisterRxCallback()
            observable.onMain().subscribe(object : ObserverCallback<T>(mBuilder.build(view)) {
                override fun onNext(t: T) {
                    onResult(view, t)
                }
            })
        }
    }

    fun loadFile(fileInfo: DeviceFileInfo) {
        request(0, mDeviceManager.getMediaList(fileInfo)) { view, info: PreviewMediaInfo -> view.onMediaInfoLoaded(info) }
    }

    /**
     * After a download the file's state is read again, so its local path becomes known.
     */
    fun reloadFile(fileInfo: DeviceFileInfo) {
        request(0, mDeviceManager.refreshFileState(fileInfo)) { view, file -> view.onLocalPathReady(file) }
    }

    /**
     * use 2 queues the file for the download dialog; use 1 deletes it (a local file under scoped
     * storage fails with FileDelException, which asks the user first).
     */
    fun handleFile(fileInfo: DeviceFileInfo, isRemote: Boolean) {
        if (fileInfo.use == 2) {
            request(0, mDeviceManager.addFileToTask(fileInfo)) { view, file -> view.onFileAction(file) }
        } else {
            request(31, mDeviceManager.delItemInfo(fileInfo)) { view, deleted ->
                deleted.forEach { view.onFileAction(it) }
            }
        }
    }

    /**
     * After the user allowed the system delete request, the pending local delete is finished.
     */
    fun deleteFile(fileInfo: DeviceFileInfo) {
        request(31, mDeviceManager.delLocalFileAndroidQ()) { view, file -> view.onFileAction(file) }
    }

    fun cancelDelete() {
        request(0, mDeviceManager.cancelDeleteFile()) { _, _ -> }
    }

    fun syncFile(fileInfo: DeviceFileInfo) {
        request(31, mDeviceManager.addFileListToTask(arrayListOf(fileInfo), 6).flatMap { mDeviceManager.syncFile() }) { view, file ->
            view.onSyncSuccess(file)
        }
    }

    /**
     * Shows the "no external network" tip; the view shares when the dialog closes.
     */
    fun shareFile() {
        request(31, mDeviceManager.checkNetwork()) { _, _ -> }
    }
}
