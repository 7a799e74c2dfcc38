package com.lornenex.app.lib.novatek.control.impl.file

import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.FolderInfo
import h6.i0_2

/**
 * Every operation returns an i0_2; delLocalFileAndroidQ emits one DeviceFileInfo, while the other
 * delete calls emit lists.
 */
interface INovatekDeviceFileInfo {
    fun cancelDeleteFile(): i0_2<Boolean>

    /**
     * 初始化文件列表
     */
    fun initSdCardList(
        parentFolder: FolderInfo,
        currentFolder: FolderInfo
    ): i0_2<Unit>



    /*** 删除文件时 用到的类库 **/
    /**
     * 删除多个文件
     */
    fun deleteMultiFile(): i0_2<List<DeviceFileInfo>>

    fun deleteMultiInternalFile(): i0_2<List<DeviceFileInfo>>

    fun delLocalFileAndroidQ(): i0_2<DeviceFileInfo>

    fun delItemInfo(fileInfo: DeviceFileInfo): i0_2<List<DeviceFileInfo>>
}
