/*
 * An interface only: every member except onViewStateRestored returns an RxJava Observable that
 * gives its result or error to a subscriber, and the members typed Unit report only completion.
 * The listing and caching calls take both a parent folder and a current folder.
 */
package com.lornenex.app.lib.device.internal.file

import android.net.Uri
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.app.lib.device.module.PreviewMediaInfo
import io.reactivex.rxjava3.core.Observable

/**
 * The album's file records: lists by folder, selection and task use, and the moves to the
 * phone's public folders.
 */
interface DeviceFileManager {
    fun addFileListToTask(fileInfoList: MutableList<DeviceFileInfo>?, useType: Int): Observable<Unit>
    fun addFileToTask(fileInfo: DeviceFileInfo): Observable<DeviceFileInfo>
    fun createNewFileInfo(fileInfo: DeviceFileInfo, name: String, path: String): Observable<DeviceFileInfo>
    fun getFileInfoByUri(uri: Uri?): Observable<DeviceFileInfo>
    fun getFilePath(videoPath: String, fileName: String): Observable<String>
    fun getMediaList(fileInfo: DeviceFileInfo): Observable<PreviewMediaInfo>
    fun getSelectedFileSize(): Observable<Long>
    fun initFileToCache(parentFolder: FolderInfo, currentFolder: FolderInfo): Observable<Unit>
    /**
     * This is the only member that returns nothing and the only one whose folders are nullable, so
     * an implementation must cope with either folder being absent.
     */
    fun onViewStateRestored(parentFolder: FolderInfo?, currentFolder: FolderInfo?)
    fun getFileList(parentFolder: FolderInfo, currentFolder: FolderInfo): Observable<List<DeviceFileInfo>>
    fun refreshDownloadState(info: DeviceFileInfo?): Observable<DeviceFileInfo>
    fun refreshFileState(data: DeviceFileInfo): Observable<DeviceFileInfo>
    fun resetData(): Observable<Unit>
    fun saveToAlbum(fileInfo: DeviceFileInfo): Observable<DeviceFileInfo>
    fun setFileUseState(useType: Int): Observable<Boolean>
    fun syncFile(): Observable<DeviceFileInfo>
}
