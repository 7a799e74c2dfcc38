package com.lornenex.pro.dvr.vantrue.mvp.preview

import com.lordenor.lib.mvp.MvpView
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.PreviewMediaInfo

/**
 * The photo pager (ui/preview/playback/ImageListPreviewFrag), as ImageListPresenter drives it.
 */
interface ImageListView : MvpView {

    fun onMediaInfoLoaded(mediaInfo: PreviewMediaInfo)

    /** A file was queued for download (use 2) or removed (any other use). */
    fun onFileAction(fileInfo: DeviceFileInfo)

    fun onLocalPathReady(result: DeviceFileInfo)

    fun onSyncSuccess(fileInfo: DeviceFileInfo)
}
