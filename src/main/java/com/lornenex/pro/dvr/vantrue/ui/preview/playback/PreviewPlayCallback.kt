package com.lornenex.pro.dvr.vantrue.ui.preview.playback

import android.view.View
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.PreviewMediaInfo
import com.lornenex.app.lib.vantrue.control.bean.ArInfo
import com.lornenex.app.lib.vantrue.control.bean.DrivingInfo
import com.lornenex.pro.dvr.vantrue.bean.FileSupportInfo
import com.lornenex.pro.dvr.vantrue.bean.MapInfo
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener

/**
 * What the video player screen is told by BaseVideoPlayAct once the presenter answered, and the
 * play progress of its player.
 */
interface PreviewPlayCallback : GSYVideoProgressListener {

    fun onPreviewInfo(previewMediaInfo: PreviewMediaInfo)

    fun onFileSelected(info: DeviceFileInfo)

    fun onArInfo(arInfo: ArInfo)

    fun onDrivingInfo(drivingInfo: DrivingInfo)

    fun onSupportInfo(support: FileSupportInfo)

    fun showMapList(dataList: List<MapInfo>, anchorView: View)
}
