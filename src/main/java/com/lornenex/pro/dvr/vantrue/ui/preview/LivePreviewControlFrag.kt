/*
 * Acts as the MVP view for live preview control. The presenter built in createPresenter pushes
 * state into the view callbacks, and nearly all of them forward to a LiveControl that owns the
 * player and control widgets. LiveControl is created with the binding in onCreateView and is
 * released and nulled in onDestroy, so calls made through the safe calls do nothing outside that
 * window. onResume asks the presenter to refresh state, and onPause pauses the player. Device
 * errors, SD card state codes and loading request codes are turned here into SD status values,
 * toasts, menu visibility or a return to home.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.exception.CmdException
import com.lornenex.app.lib.device.exception.SdCardException
import com.lornenex.app.lib.device.exception.SdCardFullException
import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo
import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.databinding.FragLiveControlBinding
import com.lornenex.pro.dvr.vantrue.crash.ErrorReporter
import java.net.SocketException
import java.net.SocketTimeoutException
import com.lornenex.pro.dvr.vantrue.ui.preview.control.LiveControl
import com.lornenex.pro.dvr.vantrue.mvp.preview.LivePreviewControlPresenter
import com.lornenex.pro.dvr.vantrue.mvp.preview.LivePreviewControlView
import com.lornenex.pro.dvr.vantrue.bean.QualityInfo
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog
import com.lordenor.lib.utils.ToastUtils

class LivePreviewControlFrag : BaseMVPFragment<LivePreviewControlView, LivePreviewControlPresenter>(),
    LivePreviewControlView {

    /**
     * Nullable so that presenter callbacks arriving after onDestroy fall through the safe calls
     * instead of touching released views.
     */
    private var liveControl: LiveControl? = null
    private lateinit var liveControlBinding: FragLiveControlBinding

    override fun setQuality(quality: QualityInfo) {
        liveControl?.setQuality(quality)
    }

    override fun setSoundEnabled(enabled: Boolean) {
        liveControl?.setSoundEnabled(enabled)
    }

    override fun setRecordEnabled(enabled: Boolean) {
        liveControl?.setRecordEnabled(enabled)
    }

    override fun setRecordVisible(visible: Boolean) {
        liveControl?.setRecordVisible(visible)
        liveControl?.updateControls()
    }

    override fun setZoomEnabled(enabled: Boolean) {
        liveControl?.setZoomEnabled(enabled)
    }

    override fun setMicEnabled(enabled: Boolean) {
        liveControl?.setMicEnabled(enabled)
    }

    override fun setSnapshotEnabled(enabled: Boolean) {
        liveControl?.setSnapshotEnabled(enabled)
    }

    override fun updateSnapshotEnabled(enabled: Boolean) {
        // Unlike setSnapshotEnabled, this also refreshes the controls right away.
        liveControl?.setSnapshotEnabled(enabled)
        liveControl?.refreshControls()
    }

    override fun setPlayButtonEnabled(enabled: Boolean) {
        liveControl?.setPlayButtonEnabled(enabled)
    }

    override fun initPlayerAndViews(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        initPlayerAndViews(savedInstanceState)
    }

    override fun createPresenter(): LivePreviewControlPresenter {
        return LivePreviewControlPresenter(requireContext())
    }

    override fun startPlayer() {
        liveControl?.startPlayer()
    }

    override fun isPlaying(): Boolean {
        // Reports false while liveControl is null.
        return liveControl?.isPlaying() ?: false
    }

    override fun updateRecordState(isRecording: Boolean, isError: Boolean) {
        liveControl?.setRecording(isRecording)
    }

    override fun updateLoading(loading: Boolean) {
        loadingDialog?.setState(if (loading) LoadingDialog.STATE_SUCCESS else LoadingDialog.STATE_FAILED)
        liveControl?.refreshControls()
    }

    override fun setMenuOption(option: DeviceMenuOptionInfo?) {
        liveControl?.setMenuOption(option)
    }

    override fun onCommonInfo(commonInfo: CommonInfo) {
         // Command 2230 carries speed and altitude, which are applied only while the stream is
         // live.
         when (commonInfo.cmd) {
            "2230" -> {
                if (liveControl?.isLive() == true) {
                    if (liveControl?.isLive() == true) {
                        liveControl?.setSpeed(commonInfo.speed)
                        liveControl?.setAltitude(commonInfo.altitude)
                    }
                }
            }
        }
        // Runs for every command: while playing, the playback is cleared and the menu is shown,
        // and then the presenter is asked for fresh status either way.
        if(isPlaying()) {
            liveControl?.clearPlayback()
            liveControl?.setMenuVisible(true)
        }
        presenter.requestStatus()
    }
    override fun onBackPressedSupport(): Boolean {
        // In landscape, back leaves fullscreen and is consumed; in portrait it sets RESULT_OK on
        // the activity and lets the base class handle it.
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            liveControl?.exitFullscreen()
            true
        } else {
            _mActivity.setResult(Activity.RESULT_OK)
            super.onBackPressedSupport()
        }
    }

    override fun stopPlayer() {
        liveControl?.stopPlayer()
    }

    override fun setSizeText(text: String) {
        liveControl?.setSizeText(text)
    }

    override fun setRecording(isRecording: Boolean) {
        liveControl?.setRecording(isRecording)
    }

    override fun stopRecording() {
        liveControl?.setMenuVisible(false)
    }

    override fun setSoundVisible(visible: Boolean) {
        liveControl?.setSoundVisible(visible)
    }

    override fun resetPlayback() {
        liveControl?.setRecordVisible(false)
        liveControl?.updateControls()

        // After the record control is hidden, the presenter is asked to refresh state again.
        presenter.refreshState()
    }

    override fun toggleRecord() {
        liveControl?.toggleRecord()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        liveControl?.onConfigChanged(newConfig)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        liveControlBinding = FragLiveControlBinding.inflate(inflater, container, false)
        // Created after inflation because LiveControl takes the binding; it lives until onDestroy.
        liveControl = LiveControl(this, liveControlBinding)
        return liveControlBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        liveControl?.release()
        liveControl = null
    }

    override fun onPause() {
        super.onPause()
        liveControl?.pause()
    }

    override fun onResume() {
        super.onResume()
        // State is refreshed on each resume, not only on first creation.
        presenter.refreshState()
    }

    override fun showError(code: Int, action: String?, error: Throwable?) {
        // An SdCardException with status 0 sets SD status 2 and shows the removal toast; any other
        // status sets 4 and shows the abnormal-card toast. In both cases recording is turned off
        // and the menu is shown.
        if (error is SdCardException) {
            liveControl?.setMenuVisible(true)
            if (error.status == 0) {
                liveControl?.setSdStatus(2)
                ToastUtils.show(R.string.sd_remove)
            } else {
                liveControl?.setSdStatus(4)
                ToastUtils.show(R.string.sd_card_abnormal)
            }
            liveControl?.setRecording(false)
        } else if (error is SocketException || error is SocketTimeoutException) {
            backHome(fromInfo = "showError", throwable = error)
        } else if (error is SdCardFullException) {
            liveControl?.setSdStatus(1)
            liveControl?.setRecording(false)
            liveControl?.setMenuVisible(true)
            ToastUtils.show(R.string.sd_storage_full)
        } else if (error is CmdException) {
            ErrorReporter.getInstance().report(error)
            backHome(fromInfo = "showError", throwable = error)
            ToastUtils.show(R.string.cmd_exception)
        } else {
            super.showError(code, action, error)
        }
        // Runs after every branch, the base class one included, so playback is always cleared on
        // error.
        liveControl?.clearPlayback()
    }

    override fun hideLoading(requestCode: Int, success: Boolean) {
        // Request code 47 hides the menu spinner, code 0 does nothing, and all other codes go to
        // the base class.
        when (requestCode) {
            47 -> {
                liveControl?.hideMenuLoading()
            }
            0 -> {
                // no loading state is shown for request code 0
            }
            else -> super.hideLoading(requestCode, success)
        }
    }

    override fun showLoading(requestCode: Int, cancelable: Boolean, stringRes: Int) {
        when (requestCode) {
            // Codes 63 and 47 show the menu spinner instead of the base class loading.
            63, 47 -> {
                liveControl?.showMenuLoading()
            }
            0 -> {
                // no loading state is shown for request code 0
            }
            else -> super.showLoading(requestCode, cancelable, stringRes)
        }
    }

    override fun setDataSource(path: String, localStatus: Int) {
        liveControl?.setDataSource(path, localStatus)
    }

    override fun onSdStateChanged(state: String) {
        // Maps device SD state strings to SD status values: 9 to 0, 10 to 3, -7 to 1 and -8 to 4,
        // and each one except 9 also stops recording. Any other string is ignored.
        when (state) {
            "9" -> {
                liveControl?.setSdStatus(0)
            }
            "10" -> {
                liveControl?.setSdStatus(3)
                liveControl?.setRecording(false)
            }
            "-7" -> {
                liveControl?.setSdStatus(1)
                liveControl?.setRecording(false)
            }
            "-8" -> {
                liveControl?.setSdStatus(4)
                liveControl?.setRecording(false)
            }
        }
    }

    override fun onSdStorageFull() {
        // Only shows a toast; unlike SdCardFullException in showError, it leaves SD status and
        // recording untouched.
        ToastUtils.show(R.string.sd_storage_full)
    }
}
