/*
 * These are the live control screen's callbacks, which LivePreviewControlPresenter invokes on the
 * main thread after each device request or error.
 */
package com.lornenex.pro.dvr.vantrue.mvp.preview

import android.os.Bundle
import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo
import com.lornenex.pro.dvr.vantrue.bean.QualityInfo
import com.lordenor.lib.mvp.MvpView

/**
 * The Novatek live control screen (ui/preview/LivePreviewControlFrag), as
 * LivePreviewControlPresenter drives it.
 */
interface LivePreviewControlView : MvpView {

    fun setQuality(quality: QualityInfo)

    fun setSoundEnabled(enabled: Boolean)

    fun setRecordEnabled(enabled: Boolean)

    fun setRecordVisible(visible: Boolean)

    fun setZoomEnabled(enabled: Boolean)

    fun setMicEnabled(enabled: Boolean)

    fun setSnapshotEnabled(enabled: Boolean)

    /**
     * Turned off while a picture is taken, then back on after success or failure.
     */
    fun updateSnapshotEnabled(enabled: Boolean)

    fun setPlayButtonEnabled(enabled: Boolean)

    fun initPlayerAndViews(savedInstanceState: Bundle?)

    fun startPlayer()

    fun isPlaying(): Boolean

    /**
     * isError is true when the reply status is not "0"; isRecording then keeps the state from
     * before the tap.
     */
    fun updateRecordState(isRecording: Boolean, isError: Boolean)

    fun updateLoading(loading: Boolean)

    fun setMenuOption(option: DeviceMenuOptionInfo?)

    fun onCommonInfo(commonInfo: CommonInfo)

    fun stopPlayer()

    fun setSizeText(text: String)

    fun setRecording(isRecording: Boolean)

    fun stopRecording()

    fun setSoundVisible(visible: Boolean)

    fun resetPlayback()

    fun toggleRecord()

    /**
     * Gets the movie live link, else the photo link, else an empty string, with localStatus 0.
     */
    fun setDataSource(path: String, localStatus: Int)

    /**
     * The presenter sends only SD_READY, and only when the card status reads "1".
     */
    fun onSdStateChanged(state: String)

    fun onSdStorageFull()
}
