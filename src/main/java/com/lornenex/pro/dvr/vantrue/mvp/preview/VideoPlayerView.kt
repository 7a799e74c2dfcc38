/*
 * Callbacks VideoPlayerPresenter makes on the main thread, each with the answer of a device
 * manager or map manager request.
 */
package com.lornenex.pro.dvr.vantrue.mvp.preview

import android.view.View
import com.lordenor.lib.mvp.MvpView
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.PreviewMediaInfo
import com.lornenex.app.lib.vantrue.control.bean.ArInfo
import com.lornenex.app.lib.vantrue.control.bean.DrivingInfo
import com.lornenex.pro.dvr.vantrue.bean.FileSupportInfo
import com.lornenex.pro.dvr.vantrue.bean.MapInfo

/**
 * The video player screens (ui/preview/playback/BaseVideoPlayerActivity, VantruePlayerAct), as
 * VideoPlayerPresenter drives them.
 */
interface VideoPlayerView : MvpView {

    /**
     * The track request for the same file is sent only after this returns.
     */
    fun showMediaList(mediaListInfo: PreviewMediaInfo)

    /**
     * Called before the file's state is read again, so the screen holds the new file when
     * onThumbnailLoaded and startPlay follow.
     */
    fun onFileChanged(fileInfo: DeviceFileInfo)

    fun onThumbnailLoaded(fileInfo: DeviceFileInfo)

    fun startPlay()

    /**
     * Called after a cancelled delete, and after reconnect only when the socket came back.
     */
    fun resumePlay()

    /**
     * Each map change loads the track again and calls this anew.
     */
    fun showDrivingInfo(drivingInfo: DrivingInfo)

    fun showArInfo(arInfo: ArInfo)

    /**
     * One entry per map in the presenter's list, the current map marked.
     */
    fun showMapChangeList(dataList: MutableList<MapInfo>, parentView: View)

    fun showFileSupport(support: FileSupportInfo)

    /**
     * Gets the file syncFile returns once the file was queued with use 6.
     */
    fun onFileSynced(fileInfo: DeviceFileInfo)

    /** del is the use the files were handled for: 2 download, otherwise removal. */
    fun onFileHandled(fileList: MutableList<DeviceFileInfo>, del: Int)

    fun onNetworkUnavailable()
}
