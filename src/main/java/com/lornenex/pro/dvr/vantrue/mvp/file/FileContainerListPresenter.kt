package com.lornenex.pro.dvr.vantrue.mvp.file

import android.content.Context
import com.lordenor.lib.net.ObserverCallback
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.control.FolderLoadStateImpl
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.FileConfig
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.app.lib.device.module.FolderLoadStateInfo
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.EmptyStackException

/**
 * Lists one child folder and runs the actions on its selected files: download (use 2), delete
 * (use 1) and sync into the gallery (use 6). Errors reach the view as code 79.
 */
class FileContainerListPresenter(context: Context) : BaseUrlPresenter<FileContainerListView>(context) {

    private val disposables = CompositeDisposable()
    private val mDeviceManager by lazy { DeviceManagerImpl(mBuilder.setCompositeDisposable(disposables)) }
    private val mFolderLoadState by lazy { FolderLoadStateImpl(mBuilder) }
    private var mFileList: List<DeviceFileInfo> = emptyList()

    private fun <T : Any> Observable<T>.onMain(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun loadFileList(parentFolder: FolderInfo?, currentFolder: FolderInfo?) {
        parentFolder ?: return
        currentFolder ?: return
        requestFileList(0, parentFolder, currentFolder)
    }

    /**
     * The pull-to-refresh load: the folder is marked not loaded, so the library reads the phone's
     * or the dashcam's files again; type 47 keeps the tabs disabled until the list is back.
     */
    fun refreshFileList(parentFolder: FolderInfo, currentFolder: FolderInfo) {
        requestFileList(47, parentFolder, currentFolder)
    }

    private fun requestFileList(loadType: Int, parentFolder: FolderInfo, currentFolder: FolderInfo) {
        ifViewAttached { view ->
            view.setTopLoading(true)
            mBuilder.setLoadType(loadType).setLoadErrType(79)
            val reload = if (loadType == 47) {
                mFolderLoadState.setLoadState(parentFolder.id, FolderLoadStateInfo.ACTION_STATE_UN_INIT)
            } else {
                Observable.just(FolderLoadStateInfo())
            }
            reload.flatMap { mDeviceManager.getFileList(parentFolder, currentFolder) }.onMain()
                .subscribe(object : ObserverCallback<List<DeviceFileInfo>>(mBuilder.build(view)) {
                    override fun onNext(t: List<DeviceFileInfo>) {
                        mFileList = t
                        view.onFileListLoaded(t)
                        view.setTopLoading(false)
                    }
                })
        }
    }

    fun loadFolderState(folder: FolderInfo) {
        ifViewAttached { view ->
            mBuilder.setLoadType(0).setLoadErrType(0)
            mFolderLoadState.getLoadState(folder.parentId).onMain()
                .subscribe(object : ObserverCallback<FolderLoadStateInfo>(mBuilder.build(view)) {
                    override fun onNext(t: FolderLoadStateInfo) {
                        view.onFolderLoadState(t)
                    }
                })
        }
    }

    fun stopLoad(folder: FolderInfo?) {
        disposables.clear()
    }

    override fun destroy() {
        super.destroy()
        disposables.clear()
    }

    /**
     * The visible rows, from the first visible file on, that have no thumbnail yet get one and go
     * back to the grid: a dashcam file (folder 2) the thumbnail the dashcam serves for it, a
     * phone's file itself. The first file is found by object, as the grid may have removed rows
     * since the list was loaded; the indices give only the number of rows in view.
     */
    fun loadVisibleThumbnails(startIndex: Int, bottomIndex: Int, startFile: DeviceFileInfo, bottomFile: DeviceFileInfo) {
        ifViewAttached { view ->
            mFileList.dropWhile { it != startFile }.take(bottomIndex - startIndex + 1)
                .filter { (it.viewType == 2 || it.viewType == 4) && it.thumbnailPath.isNullOrEmpty() }
                .forEach {
                    it.thumbnailPath = if (it.parentFolderId == 2L) {
                        it.absolutePath + FileConfig.VIDEO_THUMBNAIL_PATH
                    } else it.localPath
                    view.onThumbnailLoaded(it)
                }
        }
    }

    /**
     * A thumbnail the grid failed to show is asked for again with the next visible range.
     */
    fun loadThumbnail(model: String) {
        mFileList.find { it.thumbnailPath == model }?.thumbnailPath = ""
    }

    fun cancelThumbnail(path: String) {
    }

    /**
     * Marks the selected files for download and checks their size and the free space (errors
     * carry FileDownloadException states), then opens the download dialog, which runs the download
     * service.
     */
    fun download() {
        runOnSelected(0, 2, { mDeviceManager.getSelectedFileSize() }) { view, _ ->
            view.showDownloadDialog()
        }
    }

    fun deleteSelectedFiles(folder: FolderInfo?, callback: () -> Unit) {
        runOnSelected(31, 1, { mDeviceManager.deleteMultiFile() }) { view, deleted ->
            if (deleted.isEmpty()) callback() else view.onFilesDeleted(deleted)
        }
    }

    /**
     * After the user allowed the system delete request, the files it covered are removed.
     */
    fun confirmDelete() {
        deleteAction { mDeviceManager.delLocalFileAndroidQ().map { listOf(it) } }
    }

    fun retryDelete() {
        deleteAction { mDeviceManager.deleteMultiFile() }
    }

    fun cancelDelete() {
        ifViewAttached { view ->
            mBuilder.setLoadType(0).setLoadErrType(79)
            mDeviceManager.cancelDeleteFile().onMain()
                .subscribe(object : ObserverCallback<Boolean>(mBuilder.build(view)) {
                    override fun onNext(t: Boolean) {
                        view.onSelectModeChange(false)
                    }
                })
        }
    }

    private fun deleteAction(action: () -> Observable<List<DeviceFileInfo>>) {
        ifViewAttached { view ->
            mBuilder.setLoadType(31).setLoadErrType(79).setRegisterRxCallback()
            action().onMain()
                .subscribe(object : ObserverCallback<List<DeviceFileInfo>>(mBuilder.build(view)) {
                    override fun onNext(t: List<DeviceFileInfo>) {
                        view.onFilesDeleted(t)
                    }
                })
        }
    }

    /**
     * Copies each selected file into the phone's gallery (or documents for mileage exports).
     */
    fun syncFiles() {
        runOnSelected(31, 6, { mDeviceManager.syncFile() }) { view, file ->
            view.onFileUpdated(file)
        }
    }

    /**
     * Hands the selected files to the device library's task list under the use type, then runs
     * the action. Nothing selected reports EmptyStackException. Select mode ends when the action
     * completes.
     */
    private fun <T : Any> runOnSelected(
        loadType: Int,
        useType: Int,
        action: () -> Observable<T>,
        onResult: (FileContainerListView, T) -> Unit
    ) {
        ifViewAttached { view ->
            mBuilder.setLoadType(loadType).setLoadErrType(79)
            if (loadType == 31) mBuilder.setRegisterRxCallback()
            val selected = view.getSelectFileList()
            val observable: Observable<T> = if (selected.isNullOrEmpty()) {
                Observable.error(EmptyStackException())
            } else {
                // The library empties the list it is given, so it gets a copy.
                mDeviceManager.addFileListToTask(ArrayList(selected), useType).flatMap { action() }
            }
            observable.onMain()
                .subscribe(object : ObserverCallback<T>(mBuilder.build(view)) {
                    override fun onNext(t: T) {
                        onResult(view, t)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        if (useType == 6) view.onSelectModeChange(false)
                    }
                })
        }
    }
}
