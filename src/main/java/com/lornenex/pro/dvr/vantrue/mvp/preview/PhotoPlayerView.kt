package com.lornenex.pro.dvr.vantrue.mvp.preview

import com.lordenor.lib.mvp.MvpView
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.PreviewMediaInfo

/**
 * The photo player (ui/preview/playback/VantruePhotoPlayerAct), as PhotoPlayerPresenter drives it.
 */
interface PhotoPlayerView : MvpView {

    fun onMediaListLoaded(previewMediaInfo: PreviewMediaInfo)

    /** The file was queued: the download dialog takes over. */
    fun showDownloadProgress()

    fun onFilesDeleted(deletedList: MutableList<DeviceFileInfo>)

    /** useType 6: synced into the gallery; 2: read again after a download. */
    fun onFileSaved(fileInfo: DeviceFileInfo, useType: Int)
}
