/*
 * Callbacks and queries of the child-folder file grid that FileContainerListPresenter uses.
 */
package com.lornenex.pro.dvr.vantrue.mvp.file

import com.lordenor.lib.mvp.MvpView
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.FolderLoadStateInfo
import com.lornenex.pro.dvr.vantrue.ui.album.FileParentManagerFrag

/**
 * The file grid of one child folder.
 */
interface FileContainerListView : MvpView {
    fun showDownloadDialog()

    fun onFileListLoaded(list: List<DeviceFileInfo>)

    fun onThumbnailLoaded(fileInfo: DeviceFileInfo)

    fun setTopLoading(loading: Boolean)

    fun onFileDownloaded(data: DeviceFileInfo)

    /**
     * The presenter reads this for every batch action; null or empty makes the action fail with
     * EmptyStackException.
     */
    fun getSelectFileList(): List<DeviceFileInfo>?

    fun onFileDeleted(data: DeviceFileInfo)

    fun onFilesDeleted(dataList: List<DeviceFileInfo>)

    fun onFileUpdated(data: DeviceFileInfo)

    fun onFolderLoadState(info: FolderLoadStateInfo?)

    /**
     * The presenter calls this with false when a sync completes or a delete is cancelled.
     */
    fun onSelectModeChange(active: Boolean)

    fun getTopFragment(): FileParentManagerFrag
}
