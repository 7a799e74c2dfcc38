/*
 * These are the San/SunMu live view's callbacks, which LivePreviewPresenter invokes on the main
 * thread.
 */
package com.lornenex.pro.dvr.vantrue.mvp.preview

import com.lordenor.lib.mvp.MvpView

/**
 * The San/SunMu live view (ui/preview/live/wifi/SunMuLivePreviewFrag), as LivePreviewPresenter
 * drives it.
 */
interface LivePreviewView : MvpView {

    fun startPlayback()

    fun restartStream()

    fun setControlsEnabled(enabled: Boolean)

    fun setRecordState(recordingState: Int)

    fun onMenuClick(id: Int)

    fun onSizeChanged(size: String)

    fun setSizeLabelVisibility(visibility: Int)

    fun hideStatusViews()

    fun updateRecordingState(isRecording: Boolean)

    fun setAudioSelected(isSelected: Boolean)

    fun showLoadingFailed()

    fun hideLoadingDialog()

    /**
     * LivePreviewPresenter always passes an empty options map.
     */
    fun setPlayerSource(url: String, optionInfo: Map<String, String>)

    /**
     * isRecording is already flipped when the reply status is "0"; the presenter always passes
     * false for isMirror.
     */
    fun onPlayStateChanged(isRecording: Boolean, isMirror: Boolean)

    fun enableControls()

    fun startPulseAnimation()
}
