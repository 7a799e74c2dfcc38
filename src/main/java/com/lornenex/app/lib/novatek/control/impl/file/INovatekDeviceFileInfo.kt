package com.lornenex.app.lib.novatek.control.impl.file

import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.FolderInfo
import io.reactivex.rxjava3.core.Observable

/**
 * Every operation returns an Observable; delLocalFileAndroidQ emits one DeviceFileInfo, while the other
 * delete calls emit lists.
 */
interface INovatekDeviceFileInfo {
    fun cancelDeleteFile(): Observable<Boolean>

    /**
     * 初始化文件列表
     */
    fun initSdCardList(
        parentFolder: FolderInfo,
        currentFolder: FolderInfo
    ): Observable<Unit>



    /*** 删除文件时 用到的类库 **/
    /**
     * 删除多个文件
     */
    fun deleteMultiFile(): Observable<List<DeviceFileInfo>>

    fun deleteMultiInternalFile(): Observable<List<DeviceFileInfo>>

    fun delLocalFileAndroidQ(): Observable<DeviceFileInfo>

    fun delItemInfo(fileInfo: DeviceFileInfo): Observable<List<DeviceFileInfo>>
}

/** The managers name the file control DeviceFileControl. */
typealias DeviceFileControl = INovatekDeviceFileInfo
