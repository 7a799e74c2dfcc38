/*
 * Drives a timeline screen of device files: it loads the timeline data, runs save, delete and
 * download actions on single files, and passes results back to an attached TimeLineView. Each
 * action runs only while a view is attached, sets a load type on the shared mBuilder, and
 * subscribes an ObserverCallback built from mBuilder for that view through `.a`. The callback
 * forwards the emitted value to one view method. The save, delete and download actions first tag
 * the file with a use code and queue it with addFileListToTask, then run the next manager call
 * inside the N0 lambda.
 */
package com.solleza.vantrue.cloud.file.manager.mvp.file

import android.content.Context
import com.solleza.vantrue.cloud.file.manager.bean.TimeLineDataPackage
import com.solleza.vantrue.cloud.file.manager.mvp.file.model.ITimeLineFileManager
import com.solleza.vantrue.cloud.file.manager.mvp.file.model.ITimeLineInfo
import com.solleza.vantrue.cloud.file.manager.mvp.file.model.TimeLineFileManagerImpl
import com.solleza.vantrue.cloud.file.manager.mvp.file.model.TimeLineInfoImpl
import com.solleza.vantrue.mvp.BasePresenter
import com.lordenor.lib.bean.DeviceFileInfo
import com.lordenor.lib.bean.FolderInfo
import com.lordenor.lib.net.ObserverCallback
import com.lordenor.lib.net.RetrofitClient

class TimeLinePresenter(context: Context) : BasePresenter<TimeLineView>(context) {


    /**
     * Created on first use; it is handed the same mBuilder as the info object, so builder settings
     * made here reach both.
     */
    private val mTimeLineFileManagerImpl: ITimeLineFileManager by lazy { TimeLineFileManagerImpl(mBuilder) }
    /**
     * It receives the file-manager instance above, so touching this property also creates the
     * manager, and both work on one shared manager.
     */
    private val mTimeLineInfoImpl: ITimeLineInfo by lazy { TimeLineInfoImpl(mBuilder, mTimeLineFileManagerImpl) }

    /**
     * 初始化数据
     */
    fun initData(imei: String) {
        ifViewAttached {
            // The timeouts are set on RetrofitClient itself, before the first timeline query is
            // issued.
            RetrofitClient.setTimeout(30, 120, 30)
            mBuilder.setLoadType(31).setRegisterRxCallback()
            // This overload takes no camera location, unlike the one in queryFileByLocation.
            mTimeLineInfoImpl.getTimeLineDataInfo(imei)
                .a(object : ObserverCallback<TimeLineDataPackage>(mBuilder.build(it)) {
                    override fun onNext(dataPackage: TimeLineDataPackage) {
                        it.onShowDataInfo(dataPackage)
                    }
                })
        }
    }

    /**
     * 按摄像头位置加载数据
     * **/
    fun queryFileByLocation(imei: String, cameraLocation: String) {
        ifViewAttached {
            // Load type 0 here, compared with 31 in initData; both register the Rx callback before
            // build.
            mBuilder.setLoadType(0).setRegisterRxCallback()
            mTimeLineInfoImpl.getTimeLineDataInfo(imei, cameraLocation)
                .a(object : ObserverCallback<TimeLineDataPackage>(mBuilder.build(it)) {
                    override fun onNext(dataPackage: TimeLineDataPackage) {
                        it.onShowDataInfo(dataPackage)
                    }
                })
        }
    }

    /**
     * 根据文件信息构建所在目录信息
     * **/
    internal fun getFolderInfo(fileInfo: DeviceFileInfo): FolderInfo {
        // Only the two folder ids are copied from the file; other FolderInfo fields keep their
        // defaults.
        return FolderInfo().apply {
            folderId = fileInfo.currentFolderId
            parentFolderId = fileInfo.parentFolderId
        }
    }

    /**
     * 通知页更新这个文件
     * **/
    fun notifyFileUpdated(fileInfo: DeviceFileInfo) {
        ifViewAttached {
            mBuilder.setLoadType(0)
            mTimeLineFileManagerImpl.refreshDownloadState(
                getFolderInfo(fileInfo),
                fileInfo
            ).a(
                object : ObserverCallback<DeviceFileInfo>(mBuilder.build(it)) {
                    override fun onNext(file: DeviceFileInfo) {
                        // Use code 2 matches the code that downloadFile tags files with.
                        it.onNotifyFileUpdated(file, 2)
                    }
                }
            )
        }
    }

    /**
     * 重新加载
     * **/
    fun reloadFileList(imei: String, cameraLocation: String) {
        // Reloading is exactly a location query, with the same load type 0 and the same
        // onShowDataInfo result.
        queryFileByLocation(imei, cameraLocation)
    }

    /**
     * 设置文件列表未被加载过
     * **/
    fun setFileListNotInit() {
        // No view check here, so the info object is reset even when no view is attached.
        mTimeLineInfoImpl.setFileListNotInit()
    }

    /**
     * 取消删除
     * **/
    fun cancelDelete() {
        ifViewAttached {
            mBuilder.setLoadType(0)
            mTimeLineFileManagerImpl.stopDelete()
                .a(object : ObserverCallback<Unit>(mBuilder.build(it)) {
                    // The emitted Unit is ignored; only stopDelete's effect and whatever the built
                    // callback does matter.
                    override fun onNext(t: Unit) {
                    }
                })
        }
    }

    /**
     * 保存为相册
     * **/
    fun saveAsAlbum(fileInfo: DeviceFileInfo) {
        ifViewAttached {
            mBuilder.setLoadType(31).setRegisterRxCallback()
            // The same code 6 is written into the file's use field and passed as the task type.
            // saveAsFile takes no arguments, so it acts on what was just queued.
            mTimeLineFileManagerImpl.addFileListToTask(convertToList(fileInfo, 6), 6)
                .N0 {
                    mTimeLineFileManagerImpl.saveAsFile()
                }
                .a(
                    object : ObserverCallback<DeviceFileInfo>(mBuilder.build(it)) {
                        override fun onNext(file: DeviceFileInfo) {
                            it.onNotifyFileUpdated(file, 6)
                        }
                    }
                )
        }
    }

    /**
     * 删除文件
     * **/
    fun deleteFile(fileInfo: DeviceFileInfo) {
        ifViewAttached {
            mBuilder.setLoadType(31).setRegisterRxCallback()
            // Same queue-then-act order as saveAsAlbum, with use code 1; the whole result list
            // goes to the view.
            mTimeLineFileManagerImpl
                .addFileListToTask(convertToList(fileInfo, 1), 1)
                .N0 { mTimeLineFileManagerImpl.deleteFile() }
                .a(
                    object : ObserverCallback<List<DeviceFileInfo>>(mBuilder.build(it)) {
                        override fun onNext(fileList: List<DeviceFileInfo>) {
                            it.onDeleteFileResult(fileList)
                        }
                    }
                )
        }
    }

    /**
     * 删除本地文件
     * **/
    fun deleteExternalFile() {
        ifViewAttached {
            mBuilder.setLoadType(31).setRegisterRxCallback()
            // Takes no file argument and acts on state the manager already holds. The single
            // result is wrapped in a list so the view gets the same callback as deleteFile.
            mTimeLineFileManagerImpl.delLocalFileAndroidQ()
                .a(
                    object : ObserverCallback<DeviceFileInfo>(mBuilder.build(it)) {
                        override fun onNext(file: DeviceFileInfo) {
                            it.onDeleteFileResult(mutableListOf(file))
                        }
                    }
                )
        }
    }

    /**
     * 删除本地文件
     * **/
    fun delInternalFile() {
        ifViewAttached {
            mBuilder.setLoadType(31).setRegisterRxCallback()
            // Like deleteExternalFile, it works on the manager's current state, but the list
            // result is passed on unchanged.
            mTimeLineFileManagerImpl.deleteMultiInternalFile()
                .a(
                    object : ObserverCallback<List<DeviceFileInfo>>(mBuilder.build(it)) {
                        override fun onNext(fileList: List<DeviceFileInfo>) {
                            it.onDeleteFileResult(fileList)
                        }
                    }
                )
        }
    }

    /**
     * 下载文件
     * **/
    fun downloadFile(fileInfo: DeviceFileInfo) {
        ifViewAttached {
            // Unlike the other task actions, this one does not call setRegisterRxCallback.
            mBuilder.setLoadType(0)
            mTimeLineFileManagerImpl
                .addFileListToTask(convertToList(fileInfo, 2), 2)
                .N0 {
                    mTimeLineFileManagerImpl.getSelectedFileSize(getFolderInfo(fileInfo))
                }
                .a(object : ObserverCallback<Long>(mBuilder.build(it)) {
                    // The emitted size is not used; any emission just switches the view into its
                    // download state.
                    override fun onNext(t: Long) {
                        it.onFileStartDownload()
                    }
                })
        }
    }


    /**
     * 将数据转为集合类
     * **/
    private fun convertToList(fileInfo: DeviceFileInfo, useType: Int): List<DeviceFileInfo> {
        // This changes the caller's object: after deleteFile(f), f.use is 1 and stays so until
        // another action tags it.
        val list = ArrayList<DeviceFileInfo>()
        fileInfo.use = useType
        list.add(fileInfo)
        return list
    }
}
