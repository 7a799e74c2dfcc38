/*
 * Callbacks PreviewPresenter makes on the main thread: a fresh LivePreviewDataInfo once its status
 * chain completes, then the same object again after each partial change.
 */
package com.lornenex.pro.dvr.vantrue.mvp.preview

import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lornenex.pro.dvr.vantrue.bean.ExtendButtonInfo
import com.lornenex.pro.dvr.vantrue.bean.LivePreviewDataInfo
import com.lordenor.lib.mvp.MvpView

/**
 * The Novatek live view (ui/preview/live/wifi/WiFiLivePreviewAct), as PreviewPresenter drives it.
 */
interface PreviewView : MvpView {

    /**
     * The presenter passes LOADING_LIVE while it reads the live status and LOADING_MENU for
     * commands, always not cancellable and with timeout 0.
     */
    fun showLoading(messageRes: Int, cancellable: Boolean, timeout: Int)

    fun isPlaying(): Boolean

    /**
     * Called before changePip or ctrlLiveQuality is sent to the dashcam.
     */
    fun onPrepareStop()

    fun onLiveDataReceived(data: LivePreviewDataInfo)

    fun setAudioEnabled(enabled: Boolean)

    /**
     * Receives the presenter's own liveData, changed in place for the SD card, recording, camera
     * count or AR.
     */
    fun onLiveDataUpdated(data: LivePreviewDataInfo)

    fun onStopPreview()

    fun onPausePreview()

    fun onRefreshPreview()

    fun onCommonResult(result: DashcamResultInfo)

    fun resetState()

    /**
     * The presenter always passes false for isEmergency.
     */
    fun onRecordingStateChanged(isRecording: Boolean, isEmergency: Boolean)

    fun onExtendButtonClicked(data: ExtendButtonInfo)
}
