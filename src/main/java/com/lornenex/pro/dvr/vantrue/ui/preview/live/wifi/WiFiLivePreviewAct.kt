/*
 * Runs the WiFi live preview screen by implementing the PreviewView callbacks and forwarding
 * nearly all of them to a PreviewController, while PreviewPresenter is created through
 * createPresenter and is asked to refresh, update status or update config. The controller holds
 * the shared LivePreviewDataInfo, and callbacks change its recording, audio, AR and SD card fields
 * before asking the controller to redraw. Command and common results share one handler, and
 * lifecycle events are forwarded to the controller, with release running before base teardown in
 * onDestroy.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.live.wifi

import android.content.Intent
import android.content.res.Configuration
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lornenex.app.lib.device.module.SdCardException
import com.lornenex.pro.dvr.vantrue.base.BaseViewBindingAct
import com.lornenex.pro.dvr.vantrue.bean.ExtendButtonInfo
import com.lornenex.pro.dvr.vantrue.bean.LivePreviewDataInfo
import com.lornenex.pro.dvr.vantrue.databinding.WifiLiveParentViewBinding
import com.lornenex.pro.dvr.vantrue.ui.preview.live.controller.PreviewController
import com.lornenex.pro.dvr.vantrue.mvp.preview.PreviewPresenter
import com.lornenex.pro.dvr.vantrue.mvp.preview.PreviewView
import com.lordenor.lib.utils.ToastUtils

class WiFiLivePreviewAct : BaseViewBindingAct<PreviewView,PreviewPresenter, WifiLiveParentViewBinding>(), PreviewView {

    /**
     * The controller is built on first access, so the binding is read at that moment rather than
     * during construction, and every override below shares this one instance through
     * controller.value.
     */
    val controller: Lazy<PreviewController> = lazy { PreviewController(this, getActBinding(this)) }

    /**
     * As a property initializer this registers during construction, which keeps it ahead of the
     * STARTED state that the Activity Result API requires for registration.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),::onActivityResult)

    companion object {
        fun getActBinding(act: WiFiLivePreviewAct): WifiLiveParentViewBinding = act.binding

        /**
         * The activity result is not handled.
         */
        fun onActivityResult(result: ActivityResult) {

        }
    }

    override fun createPresenter(): PreviewPresenter {
        return PreviewPresenter(this)
    }

    override fun showLoading(messageRes: Int, cancellable: Boolean, timeout: Int) {
        // Message ids 63 and 47 show the controller's own loading indicator instead of the base
        // one, and 0 shows nothing at all.
        when (messageRes) {
            63,
            47 -> {
                controller.value.startLoading()
            }
            0 -> { /* Do nothing */
            }
            else -> {
                super.showLoading(messageRes, cancellable, timeout)
            }
        }
    }

    override fun isPlaying(): Boolean {
        return controller.value.isPlaying()
    }

    override fun onPrepareStop() {
        controller.value.stopStream()
    }

    override fun onLiveDataReceived(data: LivePreviewDataInfo) {
        controller.value.setLiveDataInfo(data)
    }

    override fun setAudioEnabled(enabled: Boolean) {
        // If no live data info is held yet, the switch value is dropped, but updateAudioSwitch
        // still runs.
        controller.value.getLiverDataInfo()?.setAudioSwitch(enabled)
        controller.value.updateAudioSwitch()
    }

    override fun onLiveDataUpdated(data: LivePreviewDataInfo) {
        controller.value.setLiveDataInfo(data)
        // Unlike onLiveDataReceived, an update also makes the control bars visible again.
        controller.value.setControlBarsVisible()
    }

    override fun onCommandResult(result: DashcamResultInfo) {
        when {
            // A "2230" result on a device without AR support does not match here and falls through
            // to the last branch.
            result.cmd == "2230" && controller.value.getLiverDataInfo()?.isSupportAr() == true -> {
                controller.value.setSpeed(result.speed)
                controller.value.setAltitude(result.altitude)
            }
            // Status "8" on "3020" turns AR off, refreshes the GPS info, shows a toast and then
            // asks the presenter to reload the config.
            result.cmd == "3020" && result.status == "8" -> {
                controller.value.getLiverDataInfo()?.setArSwitch(false)
                controller.value.setGPSInfo()
                ToastUtils.show(R.string.toast_sensor_num_changed)
                presenter.updateConfig()
            }
            else -> {
                // For any other result, the overlays are redrawn only while the stream is playing,
                // but the presenter is asked for status every time.
                if (isPlaying()) {
                    controller.value.updateSpeedInfo()
                    controller.value.updateProCurveInfo()
                    controller.value.updateRecordingIcon(true)
                }
                presenter.updateStatus()
            }
        }
    }

    override fun hideLoading(messageRes: Int, useFade: Boolean) {
        when (messageRes) {
            47 -> {
                controller.value.stopLoading()
            }
            0 -> { /* Do nothing */
            }
            else -> {
                super.hideLoading(messageRes, useFade)
            }
        }
    }

    override fun onStopPreview() {
        controller.value.stopPreview()
    }

    override fun onPausePreview() {
        controller.value.pausePreview()
    }

    override fun onRefreshPreview() {
        controller.value.refreshPreviewState()
    }

    override fun onCommonResult(result: DashcamResultInfo) {
        // Common results take the same path as command results.
        onCommandResult(result)
    }

    override fun resetState() {
        controller.value.setGPSInfo()
    }

    override fun onRecordingStateChanged(isRecording: Boolean, isEmergency: Boolean) {
        // The recording flag is stored on every change, while a toast is shown only for emergency
        // recordings.
        controller.value.getLiverDataInfo()?.setRecording(isRecording)
        if (isRecording) {
            when {
                isEmergency -> ToastUtils.show(R.string.toast_emergency_rec_started)
            }
        } else {
            when {
                isEmergency -> {
                    ToastUtils.show(R.string.toast_emergency_rec_stopped)
                }
            }
        }
    }

    override fun onSdCardStateChanged(status: String) {
        // The base handling runs first, and the status strings listed below are then mapped to SD
        // card state codes, with "-7" and "-8" also clearing the recording flag; other strings
        // leave the live data unchanged.
        super.onSdCardStateChanged(status)
        when (status) {
            "10" -> {
                controller.value.getLiverDataInfo()?.setSdCardState(3)
            }
            "9" -> {
                controller.value.getLiverDataInfo()?.setSdCardState(0)
            }
            "-7" ->{
                controller.value.getLiverDataInfo()?.setSdCardState(1)
                controller.value.getLiverDataInfo()?.setRecording(false)
            }
            "-8" ->{
                controller.value.getLiverDataInfo()?.setSdCardState(4)
                controller.value.getLiverDataInfo()?.setRecording(false)
            }
        }
    }

    override fun onExtendButtonClicked(data: ExtendButtonInfo) {
        controller.value.voiceControl(data)
    }


    override fun onBackPressedSupport() {
        // In landscape, back rotates the screen to portrait instead of leaving the activity.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            controller.value.toPortrait()
        } else {
            super.onBackPressedSupport()
        }
    }


    override fun createBinding(): WifiLiveParentViewBinding {
        return WifiLiveParentViewBinding.inflate(layoutInflater)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        controller.value.handleConfigurationChanged(newConfig)
    }

    override fun onPause() {
        super.onPause()
        controller.value.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Only the presenter is refreshed on resume, while pausing is passed to the controller.
        presenter.refreshStatus()
    }

    override fun onDestroy() {
        // The controller is released before the base teardown runs.
        controller.value.release()
        super.onDestroy()
    }

    override fun showError(status: Int, message: String?, throwable: Throwable?) {
        // An SdCardException carries its own status, which is stored as the SD card state before
        // the curve info is redrawn; all other errors go to the base handler.
        if (throwable is SdCardException) {
            controller.value.getLiverDataInfo()?.setSdCardState(throwable.status)
            controller.value.updateProCurveInfo()
        } else {
            super.showError(status, message, throwable)
        }
    }
}
