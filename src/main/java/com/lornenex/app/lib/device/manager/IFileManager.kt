/*
 * Declares the file side of the device controller: browsing folders, building media previews,
 * queuing downloads, deleting files and saving them to the album, each through an RxJava
 * Observable. Several calls take no file argument, so the selection and download queue they act on
 * must live inside the implementation between calls.
 */
package com.lornenex.app.lib.device.manager

import com.lornenex.app.lib.device.internal.download.DownloadListener
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.DeviceInfo
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.app.lib.device.module.PreviewMediaInfo

import io.reactivex.rxjava3.core.Observable

interface IFileManager {
    fun setFileUseState(useType: Int): Observable<Boolean>
    /**
     * With the default null, a caller can ask for a refresh without naming a file.
     */
    fun refreshDownloadState(fileInfo: DeviceFileInfo?=null): Observable<DeviceFileInfo>
    fun getMediaList(fileInfo: DeviceFileInfo): Observable<PreviewMediaInfo>
    fun delLocalFileAndroidQ(): Observable<DeviceFileInfo>
    fun getFileList(parentFolder: FolderInfo, currentFolder: FolderInfo): Observable<List<DeviceFileInfo>>
    fun onStopDownload(): Observable<Boolean>
    fun saveToAlbum(fileInfo: DeviceFileInfo): Observable<DeviceFileInfo>
    fun getSelectedFileSize(): Observable<Long>
    /**
     * With no parameter, the files to delete come from state the implementation already holds, and
     * the emitted list reports which entries the delete covered.
     */
    fun deleteMultiFile(): Observable<List<DeviceFileInfo>>
    fun syncFile(): Observable<DeviceFileInfo>
    /**
     * This returns nothing, so it can run synchronously while a view is being restored.
     */
    fun onViewStateRestored(oldFolder: FolderInfo, newFolder: FolderInfo)
    fun deleteMultiInternalFile(): Observable<List<DeviceFileInfo>>
    fun delItemInfo(fileInfo: DeviceFileInfo): Observable<List<DeviceFileInfo>>
    fun getFilePath(videoPath: String, filename: String): Observable<String>
    fun refreshFileState(data: DeviceFileInfo): Observable<DeviceFileInfo>
    fun cancelDeleteFile(): Observable<Boolean>
    fun onStartDownload(listener: DownloadListener): Observable<Int>
    fun getDownloadTaskSize(): Observable<Int>
    fun resetData(): Observable<Unit>
    fun addFileToTask(fileInfo: DeviceFileInfo): Observable<DeviceFileInfo>
    fun createNewFileInfo(fileInfo: DeviceFileInfo, filename: String, folderPath: String): Observable<DeviceFileInfo>
    /**
     * The list is nullable, and useType is the same Int kind that setFileUseState takes.
     */
    fun addFileListToTask(fileInfoList: List<DeviceFileInfo>?, useType: Int):Observable<Unit>
    fun getDeviceInfo(isReset: Boolean):Observable<DeviceInfo>
}
