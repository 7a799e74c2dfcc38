/*
 * Runs a live video preview screen that plays a stream handed over by LivePreviewPresenter,
 * mirrors recording, audio, camera and SD card state onto its buttons, and sends user actions back
 * to the presenter. Most button clicks go through onClick into an RxJava emitter, which throttles
 * them and dispatches by view id. Surface taps skip that emitter and toggle the landscape control
 * bar. Rotating the screen swaps between a 16:9 portrait player with a status bar and a
 * full-screen landscape player. The landscape player has a lazily inflated bottom control bar that
 * hides itself after 5 s. Two coroutine jobs run UI timing: one blinks the recording indicator and
 * one auto-hides the fullscreen controls.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.live.wifi

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.solleza.vantrue.R
import com.solleza.vantrue.wifi.live.listener.OnLivePlayCallback
import com.lornenex.app.lib.device.exception.CmdException
import com.lornenex.app.lib.device.exception.SdCardAbnormalException
import com.lornenex.app.lib.device.exception.SdCardException
import com.lornenex.app.lib.device.exception.SdCardFullException
import com.lornenex.app.lib.device.exception.SdCardRemovedException
import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.databinding.FragLiveBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutLiveVideoFullscreenBottomControlBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutStatusBarBinding
import com.lornenex.pro.dvr.vantrue.ui.album.FileManagerAct
import com.lornenex.pro.dvr.vantrue.ui.setting.san.SanDeviceSettingListAct
import com.lornenex.app.lib.device.module.addClickScale as addClickEffect
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lornenex.pro.dvr.vantrue.mvp.preview.LivePreviewPresenter
import com.lornenex.pro.dvr.vantrue.mvp.preview.LivePreviewView
import kotlinx.coroutines.Dispatchers
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lornenex.pro.dvr.vantrue.crash.ErrorReporter
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog
import com.lornenex.pro.dvr.vantrue.utils.DeviceCodeUtils
import com.lornenex.pro.dvr.vantrue.utils.DeviceModelUtils
import com.lordenor.lib.utils.ToastUtils
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

/**
 * Acts as the presenter's view, as the Observable source for its own click stream, and as the
 * player's playback callback. The portrait button row and the landscape control bar share one
 * handler, so both sets of ids appear in each branch.
 */
class SunMuLivePreviewFrag : BaseMVPFragment<LivePreviewView, LivePreviewPresenter>(), LivePreviewView, ObservableOnSubscribe<View>, OnLivePlayCallback, View.OnClickListener {


    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created. A result code of 2614 from the file manager is passed on
     * unchanged as this activity's result; any other code is dropped.
     */
    private val fileManagerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 2614) {
                requireActivity().setResult(2614)
            }
        }

    /**
     * Set only by setPlayerSource and never cleared in this class. Once a source has been set,
     * onResume resumes the stream instead of loading it again.
     */
    @Volatile
    private var sourceReady: Boolean = false
    /**
     * The blink loop in startRecordAnim; isRecordAnimPlaying is its loop condition, so
     * stopRecordAnim clears the flag as well as cancelling the job.
     */
    private var recordAnimJob: Job? = null

    private var isRecordAnimPlaying = false

    /**
     * Length of each of the three snapshot pulse animators. Their four keyframes are evenly
     * spaced, so each segment lasts 600 / 3 = 200 ms.
     */
    private val pulseDurationMs = 600L
    private var pulseAnimatorSet: AnimatorSet? = null
    /**
     * Holds the last SD or recording code from setRecordState or onSdCardStateChanged;
     * checkSdCardState and the snapshot and album branches read it.
     */
    private var recordState = 0

    /**
     * True when the last size string from onSizeChanged contained "+". It is one of the three
     * conditions for marking the change-camera buttons as selected.
     */
    private var hasPlusSign = false

    /**
     * Filled in by subscribe() when initView subscribes to Observable.create(this). Until then,
     * clicks routed to onNext are dropped by the null-safe call.
     */
    private var clickEmitter: ObservableEmitter<View>? = null

    /**
     * Created on the first getManager call. It holds the throttled click subscription and is
     * cleared in onDestroy.
     */
    private val managerLazy = lazy { CompositeDisposable() }
    /**
     * The pending 5 s auto-hide of the landscape control bar. cancelDismissTimer stops it before a
     * new one is started.
     */
    private var dismissTimerJob: Job? = null

    private lateinit var liveBinding: FragLiveBinding
    private lateinit var statusBarBinding: LayoutStatusBarBinding
    /**
     * Stays null until setControlsVisibility inflates the view stub for the first time, so every
     * access uses safe calls.
     */
    private var fullscreenControlBinding: LayoutLiveVideoFullscreenBottomControlBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        liveBinding = FragLiveBinding.inflate(inflater, container, false)
        statusBarBinding = LayoutStatusBarBinding.bind(liveBinding.root)
        return liveBinding.root
    }

    /**
     * Wires player callbacks and click listeners, then builds the click pipeline. Every control
     * ends up disabled until onPlaying or another callback enables them.
     */
    override fun initView(saveInstanceState: Bundle?) {
        liveBinding.liveVideo.livePlayCallback = this
        liveBinding.root.findViewById<ViewGroup>(R.id.surface_container)
            ?.setOnClickListener(this)
        initButtonStates()
        bindClickListeners()
        toolbar?.setNavigationOnClickListener {
            _mActivity.setResult(Activity.RESULT_OK)
            _mActivity.onBackPressedSupport()
        }
        // throttleFirst works on the single merged stream, so a second click on any button within
        // 1000 ms of the last accepted one is dropped. For example, snapshot at t=0 followed by
        // album at t=400 ms runs only the snapshot.
        getManager().add(Observable.create(this)
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribe {
                when (it.id) {
                    R.id.btn_full_ext -> {
                        toggleOrientation()
                    }

                    R.id.btn_change_camera, R.id.btn_change_camera_full -> {
                        // isSelected, not isEnabled, marks whether switching is possible;
                        // setControlsEnabled and setControlsVisibility set it. An unselected
                        // button stays clickable but only shows the toast.
                        if (liveBinding.btnChangeCamera.isSelected) {
                            getPresenter().switchCamera()
                        } else {
                            ToastUtils.showRes(R.string.camera_no_more)
                        }
                    }

                    R.id.btn_live_full -> {
                        toggleOrientation()
                    }

                    R.id.btn_play_error -> {
                        getPresenter().loadLiveStream()
                    }

                    // Both record buttons are disabled before the toggle, so a second tap cannot
                    // send another command. They are enabled again by onCommandResult,
                    // enableControls or setControlsEnabled(true).
                    R.id.btn_record_state, R.id.btn_record_state_full -> {
                        // checkSdCardState shows its own toast and returns false for a blocked SD
                        // code. The storage check comes second and reports a full card through
                        // showError, which re-enables controls.
                        if (checkSdCardState()) {
                            if (getPresenter().hasStorageSpace()) {
                                setControlsEnabled(false)
                                liveBinding.btnRecordState.isEnabled = false
                                fullscreenControlBinding?.recordStateButton?.isEnabled = false
                                // Passes the current selected state, which setRecordingState keeps
                                // true while recording is shown, so the presenter gets the state
                                // being left.
                                getPresenter().toggleRecord(liveBinding.btnRecordState.isSelected)
                            } else {
                                showError(79, "", SdCardFullException())
                            }
                        }
                    }

                    R.id.btn_snapshot, R.id.btn_snapshot_full -> {
                        // A recordState of -7 skips checkSdCardState here. That method would show
                        // the storage-full toast and refuse, so snapshot and album stay usable at
                        // -7 while recording does not. The snapshot still needs hasStorageSpace.
                        if (recordState == -7 || checkSdCardState()) {
                            if (getPresenter().hasStorageSpace()) {
                                getPresenter().takeSnapshot()
                            } else {
                                showError(79, "", SdCardFullException())
                            }
                        }
                    }

                    R.id.btn_audio_switch, R.id.btn_audio_switch_full -> {
                        // Prepares the loading messages for the audio toggle before the presenter
                        // is called, and passes the current selected state just as the record
                        // branch does.
                        setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
                        getPresenter().toggleAudio(liveBinding.btnAudioSwitch.isSelected)
                    }

                    R.id.btn_album -> {
                        if (recordState == -7 || checkSdCardState()) {
                            // The album is opened through the presenter rather than directly;
                            // onMenuClick below also has a branch for this id.
                            getPresenter().checkMenuClick(it.id)
                        }
                    }

                    R.id.btn_live_menu -> {
                        onMenuClick(it.id)
                    }

                    R.id.btn_cross_view -> {
                        liveBinding.vCrossLine.visibility =
                            if (liveBinding.vCrossLine.visibility == View.GONE) View.VISIBLE else View.GONE
                    }
                }
            }
        )

        // Controls start disabled; playback callbacks enable them once the stream is playing.
        setControlsEnabled(false)
    }


    private fun getManager(): CompositeDisposable {
        return managerLazy.value
    }

    override fun createPresenter(): LivePreviewPresenter {
        return LivePreviewPresenter(requireContext())
    }

    /**
     * Only requests the rotation and the bar mode. Layout changes follow in onConfigurationChanged
     * when the new orientation arrives. Portrait shows the system bars, and sensor landscape hides
     * them for full screen.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun toggleOrientation() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this)
                .fullScreen(false)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init()
            _mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init()
            _mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    /**
     * Clears the presenter's subscriptions and stops the player. It also stops the recording blink
     * and unselects the record buttons, so the device state is shown again only after the stream
     * restarts.
     */
    override fun onPause() {
        super.onPause()
        presenter.mCompositeDisposable.clear()
        setRecordingState(false)
        liveBinding.liveVideo.stopPlay()
    }

    override fun onResume() {
        super.onResume()
        // Controls stay disabled until the player reports onPlaying again.
        setControlsEnabled(false)
        if (sourceReady) {
            presenter.resumeLiveStream()
        } else {
            presenter.loadLiveStream()
        }
    }

    override fun startPlayback() {
        liveBinding.liveVideo.startPlay()
    }

    /**
     * The restarting flag is always set. The reload flag is set only for models that
     * DeviceModelUtils.needsReload accepts. A new load follows either way.
     */
    override fun restartStream() {
        presenter.setRestarting(true)
        if (DeviceModelUtils.needsReload(presenter.currentDeviceModel())) {
            presenter.setNeedReload(true)
        }
        presenter.loadLiveStream()
    }

    /**
     * In landscape the back press only rotates back to portrait and is consumed. In portrait it
     * sets RESULT_OK and falls through to the default handling.
     */
    override fun onBackPressedSupport(): Boolean {
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toggleOrientation()
            true
        } else {
            _mActivity.setResult(Activity.RESULT_OK)
            super.onBackPressedSupport()
        }
    }

    /**
     * Keeps the portrait row and the landscape bar in step. The change-camera buttons get
     * isSelected instead of isEnabled and are selected only when there are multiple cameras, the
     * size string had "+", and controls are enabled.
     */
    override fun setControlsEnabled(enabled: Boolean) {
        presenter.updateControlsEnabled(enabled)
        liveBinding.btnLiveFull.isEnabled = enabled
        liveBinding.btnSnapshot.isEnabled = enabled
        liveBinding.btnAudioSwitch.isEnabled = enabled
        liveBinding.btnChangeCamera.isSelected =
            presenter.hasMultipleCameras() && hasPlusSign && enabled
        liveBinding.btnAlbum.isEnabled = enabled
        liveBinding.btnLiveMenu.isEnabled = enabled
        liveBinding.btnRecordState.isEnabled = enabled

        fullscreenControlBinding?.audioSwitchButton?.isEnabled = enabled
        fullscreenControlBinding?.snapshotButton?.isEnabled = enabled
        fullscreenControlBinding?.changeCameraButton?.isSelected =
            presenter.hasMultipleCameras() && hasPlusSign && enabled
        fullscreenControlBinding?.recordStateButton?.isEnabled = enabled
    }

    /**
     * Only stores the code; it is read on the next record, snapshot or album click.
     */
    override fun setRecordState(recordingState: Int) {
        recordState = recordingState
    }

    /**
     * Each tap resets the 5 s auto-hide countdown by cancelling the old timer before starting a
     * new one. The timer only starts in landscape.
     */
    override fun onClick(view: View) {
        cancelDismissTimer()
        // Taps on the video surface toggle the landscape control bar directly, bypassing the
        // throttle, and have no effect in portrait.
        if (view.id == R.id.surface_container) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                fullscreenControlBinding?.root?.visibility =
                    if (fullscreenControlBinding?.root?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        } else {
            clickEmitter?.onNext(view)
        }
        startDismissControlViewTimer()
    }

    /**
     * Applies the layout for the orientation requested by toggleOrientation or by the sensor.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                val playerParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                liveBinding.liveVideo.layoutParams = playerParams

                setStatusBarVisibility(View.GONE)
                setControlsVisibility(View.VISIBLE)
                startDismissControlViewTimer()

                // A null model becomes an empty string before conversion, so the extra fullscreen
                // buttons are shown only for models that hasFullscreenExtras accepts.
                val showSubButton = if (DeviceModelUtils.hasFullscreenExtras(DeviceCodeUtils.toCode(presenter.currentDeviceModel() ?: ""))) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                fullscreenControlBinding?.btnPlayErrorPlaceholder?.visibility = showSubButton
                fullscreenControlBinding?.changeResolutionButton?.visibility = showSubButton
            }

            else -> {
                // Portrait has no auto-hide, so a pending timer is cancelled before the controls
                // are hidden.
                cancelDismissTimer()
                // 16:9 player height from the screen width using integer division. For example, a
                // width of 1080 px gives 1080 * 9 / 16 = 607 px.
                val playerParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    resources.displayMetrics.widthPixels * 9 / 16
                )
                liveBinding.liveVideo.layoutParams = playerParams
                // Called with GONE on the first portrait change as well, which still inflates the
                // fullscreen stub.
                setControlsVisibility(View.GONE)
                setStatusBarVisibility(View.VISIBLE)

            }
        }
    }

    /**
     * Adds the click scale effect to the portrait buttons. The AR and mileage-export buttons are
     * always disabled here, with their disabled icons set.
     */
    private fun initButtonStates() {
        liveBinding.btnRecordState.let { it.addClickEffect() }
        liveBinding.btnLiveFull.let { it.addClickEffect() }
        liveBinding.btnAudioSwitch.let { it.addClickEffect() }
        liveBinding.btnSnapshot.let { it.addClickEffect() }
        liveBinding.btnAlbum.let { it.addClickEffect() }
        liveBinding.btnChangeCamera.let { it.addClickEffect() }
        liveBinding.btnCrossView.let { it.addClickEffect() }
        liveBinding.btnFullExt.let { it.addClickEffect() }

        liveBinding.btnArEnable.isEnabled = false
        liveBinding.btnArEnable.setImageResource(R.drawable.ic_ar_disable)
        liveBinding.btnMileageExport.isEnabled = false
        liveBinding.btnMileageExport.setImageResource(R.drawable.btn_mileage_export_disable)
    }

    /**
     * Shows or hides the portrait-only chrome as one group. The logos are left alone for models
     * that hidesLogo accepts.
     */
    private fun setStatusBarVisibility(visibility: Int) {
        statusBarBinding.statusBar.visibility = visibility
        this.toolbar?.visibility = visibility
        liveBinding.controlRecordingInfo.visibility = visibility
        liveBinding.liveControl.visibility = visibility
        liveBinding.btnLiveFull.visibility = visibility
        liveBinding.btnCrossView.visibility = visibility
        if (!DeviceModelUtils.hidesLogo(presenter.currentDeviceModel())) {
            liveBinding.ivLeftLogoFull.visibility = visibility
            liveBinding.ivLeftLogo.visibility = visibility
        }
    }

    override fun showError(
        errorCode: Int,
        mDesc: String?,
        mThrowable: Throwable?
    ) {
        // The two SD-capacity cases re-enable controls so that the record buttons disabled by a
        // click can be used again. Removed and abnormal cards only show a toast.
        if (mThrowable is SdCardException) {
            setControlsEnabled(true)
            ToastUtils.showText(_mActivity.resources.getString(R.string.sd_full))
        } else if (mThrowable is SdCardRemovedException) {
            ToastUtils.showText(_mActivity.resources.getString(R.string.sd_remove))
        } else if (mThrowable is SdCardAbnormalException) {
            ToastUtils.showText(_mActivity.resources.getString(R.string.sd_card_abnormal))
        } else if (mThrowable is SdCardFullException) {
            setControlsEnabled(true)
            ToastUtils.showText(_mActivity.resources.getString(R.string.sd_storage_full))
        } else if (mThrowable is SocketTimeoutException && mThrowable !is SocketException
            || mThrowable is SocketException
        ) {
            backHome(fromInfo = "showError", throwable = mThrowable)
        } else if (mThrowable is CmdException) {
            ErrorReporter.getInstance().record(mThrowable)
            liveBinding.liveVideo.hideLoading()
            liveBinding.liveVideo.btnPlayError?.setImageResource(R.drawable.video_click_error_selector)
            liveBinding.liveVideo.btnPlayError?.visibility = View.VISIBLE
            ToastUtils.showRes(R.string.cmd_exception)
        } else {
            super.showError(errorCode, mDesc, mThrowable)
        }
    }

    /**
     * Resource values 63 and 47 use the player's inline spinner instead of the base loading
     * dialog. Zero shows nothing.
     */
    override fun showLoading(msgRes: Int, transparent: Boolean, duration: Int) {
        if (msgRes == 63 || msgRes == 47) {
            liveBinding.liveVideo.showLoading()
        } else if (msgRes != 0) {
            super.showLoading(msgRes, transparent, duration)
        }
    }

    /**
     * The duration argument is compared with 47 here, so only that value hides the inline spinner.
     * Zero does nothing, and other values go to the base dialog.
     */
    override fun hideLoading(duration: Int, isSuccess: Boolean) {
        if (duration == 47) {
            liveBinding.liveVideo.hideLoading()
        } else if (duration != 0) {
            super.hideLoading(duration, isSuccess)
        }
    }


    /**
     * The menu branch sets the reload flag before opening settings and hides the size label, which
     * onSizeChanged shows again. The album branch starts the file manager through the launcher, so
     * its result reaches fileManagerLauncher.
     */
    override fun onMenuClick(id: Int) {
        when (id) {
            R.id.btn_live_menu -> {
                getPresenter().setNeedReload(true)
                val vIntent = Intent(_mActivity, SanDeviceSettingListAct::class.java)
                startActivity(vIntent)
                liveBinding.tvVideoSize.visibility = View.INVISIBLE
            }

            R.id.btn_album -> {
                val intent = Intent(_mActivity, FileManagerAct::class.java)
                intent.putExtra("is_remote", true)
                intent.putExtra("reset_data", true)
                fileManagerLauncher.launch(intent)
            }
        }
    }


    /**
     * The new visibility is set at once, but sizing from the player surface is put off by 200 ms.
     * getSurfaceWidth and getSurfaceHeight are read only then.
     */
    private fun setControlsVisibility(visibility: Int) {
        liveBinding.flRecordStateFull.visibility = visibility
        // 200 ms 后按视频画面尺寸调整覆盖层
        liveBinding.flRecordStateFull.postDelayed({ applyPreviewLayout(visibility) }, 200L)
        liveBinding.vCrossLine.postDelayed({ syncSurfaceWidth() }, 200L)

        // Inflated once, on the first call. The binding is kept, so the listeners and click
        // effects are attached only one time.
        if (fullscreenControlBinding == null) {
            fullscreenControlBinding = LayoutLiveVideoFullscreenBottomControlBinding.bind(
                liveBinding.viewStubFullscreenBottomControl.inflate()
            ).apply {
                changeCameraButton.let { it.addClickEffect() }
                recordStateButton.let { it.addClickEffect() }
                snapshotButton.let { it.addClickEffect() }
                audioSwitchButton.let { it.addClickEffect() }
                crossViewButton.let { it.addClickEffect() }

                changeCameraButton.setOnClickListener(this@SunMuLivePreviewFrag)
                recordStateButton.setOnClickListener(this@SunMuLivePreviewFrag)
                snapshotButton.setOnClickListener(this@SunMuLivePreviewFrag)
                audioSwitchButton.setOnClickListener(this@SunMuLivePreviewFrag)
                crossViewButton.setOnClickListener(this@SunMuLivePreviewFrag)
            }
        }
        liveBinding.viewStubFullscreenBottomControl.visibility = visibility
        liveBinding.btnFullExt.visibility = visibility

        // Copies the portrait buttons' selected state onto the fullscreen bar each time it is
        // shown. The camera button here ignores whether controls are enabled.
        fullscreenControlBinding?.audioSwitchButton?.isSelected =
            liveBinding.btnAudioSwitch.isSelected
        fullscreenControlBinding?.changeCameraButton?.isSelected =
            presenter.hasMultipleCameras() && hasPlusSign
        fullscreenControlBinding?.recordStateButton?.isSelected =
            liveBinding.btnRecordState.isSelected

    }

    override fun onSizeChanged(size: String) {
        liveBinding.tvVideoSize.text = size
        setSizeLabelVisibility(View.VISIBLE)
        // 分辨率带“+”时才可切换镜头
        hasPlusSign = size.contains("+")
    }

    private fun bindClickListeners() {
        liveBinding.liveVideo.btnPlayError?.setOnClickListener(this)
        liveBinding.btnLiveFull.setOnClickListener(this)
        liveBinding.btnSnapshot.setOnClickListener(this)
        liveBinding.btnAudioSwitch.setOnClickListener(this)
        liveBinding.btnChangeCamera.setOnClickListener(this)
        liveBinding.btnAlbum.setOnClickListener(this)
        liveBinding.btnRecordState.setOnClickListener(this)
        liveBinding.btnLiveMenu.setOnClickListener(this)
        liveBinding.btnCrossView.setOnClickListener(this)
        liveBinding.btnFullExt.setOnClickListener(this)
    }

    override fun setSizeLabelVisibility(visibility: Int) {
        liveBinding.tvVideoSize.visibility = visibility
    }

    override fun hideStatusViews() {
        liveBinding.ivLeftLogoFull.visibility = View.GONE
        liveBinding.ivLeftLogo.visibility = View.GONE
    }

    override fun updateRecordingState(isRecording: Boolean) {
        setRecordingState(isRecording)
    }

    override fun setAudioSelected(isSelected: Boolean) {
        liveBinding.btnAudioSwitch.isSelected = isSelected
        fullscreenControlBinding?.audioSwitchButton?.isSelected = isSelected
    }

    /**
     * Called by Observable.create when initView subscribes. It keeps the emitter so that onClick
     * can push views into the throttled stream.
     */
    override fun subscribe(emitter: ObservableEmitter<View>) {
        clickEmitter = emitter
    }

    override fun showLoadingFailed() {
        loadingDialog?.setState(
            LoadingDialog.STATE_FAILED
        )
    }

    override fun hideLoadingDialog() {
        loadingDialog?.setState(
            LoadingDialog.STATE_SUCCESS
        )
    }

    /**
     * Cancels only a timer that is still running. A finished or missing job is left alone.
     */
    private fun cancelDismissTimer() {
        if (dismissTimerJob?.isActive == true) {
            dismissTimerJob?.cancel()
        }
    }

    /**
     * The player listener is reset before super.onDestroy. After that the click subscription is
     * cleared and both coroutine jobs are stopped, because the jobs run in their own scopes and
     * are not tied to the fragment.
     */
    override fun onDestroy() {
        liveBinding.liveVideo.resetListener()
        super.onDestroy()
        getManager().clear()
        cancelDismissTimer()
        stopRecordAnim()
    }

    /**
     * Options are applied before the data source is assigned. The sourceReady flag then makes
     * later onResume calls resume instead of reload.
     */
    override fun setPlayerSource(url: String, optionInfo: Map<String, String>) {
        liveBinding.liveVideo.setOption(optionInfo)
        liveBinding.liveVideo.dataSource = url
        sourceReady = true
    }

    override fun onCommandResult(DashcamResultInfo: DashcamResultInfo) {
        // Any command result re-enables the record buttons that the record click disabled,
        // whatever the status.
        liveBinding.btnRecordState.isEnabled = true
        fullscreenControlBinding?.recordStateButton?.isEnabled = true
        when (DashcamResultInfo.status) {

            "1" -> {
                restartStream()
            }

            "2" -> {
                ToastUtils.showRes(R.string.toast_emergency_rec_started)
                setRecordingState(true)
            }

            "3" -> {
                ToastUtils.showRes(R.string.toast_emergency_rec_stopped)
            }

            "6" -> {
                backHome(fromInfo = "onReceive->SUNMU_WIFIAPP_RET_DISCONNECT")
            }
        }
        // Statuses "2", "3", "4" and "5" re-enable all controls, but only while the player reports
        // playing.
        if (DashcamResultInfo.status == "3" || DashcamResultInfo.status == "5" || DashcamResultInfo.status == "4" || DashcamResultInfo.status == "2") {
            if (liveBinding.liveVideo.isPlaying()) {
                setControlsEnabled(true)
            }
        }

        // Runs for every status, so recording is reported as true only for "4". For example, "5"
        // enables controls when playing and stops the blink.
        onPlayStateChanged(isRecording = DashcamResultInfo.status == "4", isMirror = false)
    }

    /**
     * Drives the blink and the selected state of both record buttons together. The selected state
     * is what the record click sends to toggleRecord.
     */
    private fun setRecordingState(show: Boolean) {
        if (show) {
            startRecordAnim()
        } else {
            stopRecordAnim()
        }
        liveBinding.btnRecordState.isSelected = show

        fullscreenControlBinding?.recordStateButton?.isSelected = show
    }

    /**
     * "-7" and "-8" are stored in recordState and clear recording. "9" and "10" only show a toast
     * and leave recordState unchanged. Every state then refreshes the device status, and syncs
     * only if the stream is playing.
     */
    override fun onSdCardStateChanged(state: String) {
        when (state) {
            "-7" -> {
                recordState = -7
                getPresenter().setRecording(false)
                setRecordingState(false)
            }

            "-8" -> {
                recordState = -8
                getPresenter().setRecording(false)
                setRecordingState(false)
            }

            "9" -> ToastUtils.showRes(R.string.sd_insert)
            "10" -> ToastUtils.showRes(R.string.sd_remove)
        }
        getPresenter().refreshDeviceStatus()
        if (liveBinding.liveVideo.isPlaying()) {
            getPresenter().syncPlayingState()
        }
    }

    /**
     * Restores the fullscreen and cross-line buttons only when they are INVISIBLE and the screen
     * is not in landscape. Landscape hides them with GONE through setStatusBarVisibility.
     */
    override fun onPlaying() {
        if (liveBinding.btnLiveFull.visibility == View.INVISIBLE && resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            liveBinding.btnLiveFull.visibility = View.VISIBLE
        }
        if (liveBinding.btnCrossView.visibility == View.INVISIBLE && resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            liveBinding.btnCrossView.visibility = View.VISIBLE
        }
        presenter.setPlaying(liveBinding.liveVideo.isPlaying())
        presenter.syncPlayingState()
        setControlsEnabled(true)
    }

    /**
     * Controls are disabled and the presenter is told playback stopped, so no commands are sent
     * while the stream reconnects.
     */
    override fun onPreparing() {
        setControlsEnabled(false)
        presenter.setPlaying(false)
    }

    override fun onPlayComplete() {
    }

    /**
     * Only reports the player error and makes no change to the UI.
     */
    override fun onError(what: Int, extra: Int, msg: String?) {
        ErrorReporter.getInstance()
            .report(
                Exception("msg[$what] code[$extra] content[$msg] ")
            )
    }

    /**
     * A stream timeout starts a full load again instead of a resume.
     */
    override fun onTimeout() {
        presenter.loadLiveStream()
    }

    /**
     * Updates the presenter and the blink but not the record buttons' selected state, which only
     * setRecordingState changes.
     */
    override fun onPlayStateChanged(isRecording: Boolean, isMirror: Boolean) {
        getPresenter().setRecording(isRecording)
        if (isRecording) {
            startRecordAnim()
        } else {
            stopRecordAnim()
        }
        getPresenter().refreshDeviceStatus()
        if (liveBinding.liveVideo.isPlaying()) {
            getPresenter().syncPlayingState()
        }
    }

    override fun enableControls() {
        liveBinding.btnRecordState.isEnabled = true
        fullscreenControlBinding?.recordStateButton?.isEnabled = true
    }

    /**
     * Built once and reused. Each start replays scale 1 → 1.2 → 1.2 → 1 together with alpha 0 → 1
     * → 1 → 0 on the snapshot overlay.
     */
    private fun getPulseAnimator(): AnimatorSet {
        if (pulseAnimatorSet == null) {
            pulseAnimatorSet = AnimatorSet().apply {
                val scaleX = ObjectAnimator.ofFloat(
                    liveBinding.flSnapshotSuccess, "scaleX",
                    1f, 1.20f, 1.20f, 1f
                ).apply { duration = pulseDurationMs }

                val scaleY = ObjectAnimator.ofFloat(
                    liveBinding.flSnapshotSuccess, "scaleY",
                    1f, 1.20f, 1.20f, 1f
                ).apply { duration = pulseDurationMs }

                val alpha = ObjectAnimator.ofFloat(
                    liveBinding.flSnapshotSuccess, "alpha",
                    0f, 1f, 1f, 0f
                ).apply { duration = pulseDurationMs }

                play(scaleX).with(scaleY).with(alpha)
            }
        }
        return pulseAnimatorSet!!
    }

    override fun startPulseAnimation() {
        getPulseAnimator().start()
    }

    /**
     * Runs 200 ms after a visibility change. It sizes the recording overlay to the player surface
     * and then switches the snapshot overlay between a full-parent and a 16:9 layout.
     */
    private fun applyPreviewLayout(visibility: Int) {
        // 已录影按钮
        val recordStateParams = liveBinding.flRecordStateFull.layoutParams as ConstraintLayout.LayoutParams
        recordStateParams.height = liveBinding.liveVideo.getSurfaceHeight()
        recordStateParams.width = liveBinding.liveVideo.getSurfaceWidth()
        liveBinding.flRecordStateFull.layoutParams = recordStateParams

        val snapshotParams = liveBinding.flSnapshotSuccess.layoutParams as ConstraintLayout.LayoutParams
        if (visibility == View.VISIBLE) {
            // 横屏状态，更新已录影按钮状态
            if (presenter.isRecording()) {
                liveBinding.tvRecordStateFull.alpha = 1f
                liveBinding.ivRecordStateFull.alpha = 1f
                startRecordAnim()
            } else {
                liveBinding.tvRecordStateFull.alpha = 0f
                liveBinding.ivRecordStateFull.alpha = 0f
                stopRecordAnim()
            }
            // 全屏状态，约束改为贴满VideoView
            snapshotParams.dimensionRatio = null
            snapshotParams.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            snapshotParams.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            snapshotParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            snapshotParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            snapshotParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            snapshotParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            liveBinding.flSnapshotSuccess.layoutParams = snapshotParams
        } else {
            // 竖屏状态，隐藏已录影按钮
            liveBinding.tvRecordStateFull.alpha = 0f
            liveBinding.ivRecordStateFull.alpha = 0f
            // 竖屏状态，约束改为贴满幕布
            snapshotParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            // Same 16:9 integer height as the portrait player, so the overlay covers exactly the
            // player area.
            snapshotParams.height = resources.displayMetrics.widthPixels * 9 / 16
            liveBinding.flSnapshotSuccess.layoutParams = snapshotParams
        }
    }

    /**
     * Keeps the cross line as wide as the drawn video surface rather than the view, which can be
     * wider.
     */
    private fun syncSurfaceWidth() {
        val lp = liveBinding.vCrossLine.layoutParams
        lp.width = liveBinding.liveVideo.getSurfaceWidth()
        liveBinding.vCrossLine.layoutParams = lp
    }

    /**
     * Does nothing in portrait. In landscape, after 5000 ms it hides the fullscreen bar on the
     * main thread, unless onClick or the portrait switch cancels the job first.
     */
    private fun startDismissControlViewTimer() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dismissTimerJob = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                try {
                    delay(5000)
                    withContext(Dispatchers.Main) {
                        fullscreenControlBinding?.root?.visibility = View.GONE
                    }
                } catch (e: Exception) {

                }
            }
            dismissTimerJob?.start()
        }
    }

    private fun stopRecordAnim() {
        isRecordAnimPlaying = false
        if (recordAnimJob?.isActive == true) {
            recordAnimJob?.cancel()
        }
    }

    /**
     * Returns early while a blink job is active, so repeated start calls do not stack loops.
     */
    private fun startRecordAnim() {
        if (recordAnimJob?.isActive == true) {
            return
        }
        isRecordAnimPlaying = true
        recordAnimJob = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            try {
                // Every 1000 ms it flips the icon alpha between 0 and 1 for the current
                // orientation and makes sure the label is visible. The inner catch absorbs
                // cancellation from delay, so the loop ends through the cleared flag or the next
                // withContext on the cancelled job.
                while (isRecordAnimPlaying) {
                    withContext(Dispatchers.Main) {
                        // 闪烁
                        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            // 横屏状态
                            liveBinding.ivRecordStateFull.alpha =
                                if (liveBinding.ivRecordStateFull.alpha == 1f) 0f else 1f
                            if (liveBinding.tvRecordStateFull.alpha == 0f) {
                                liveBinding.tvRecordStateFull.alpha = 1f
                            }
                        } else {
                            // 竖屏状态
                            liveBinding.ivRecordState.alpha =
                                if (liveBinding.ivRecordState.alpha == 1f) 0f else 1f
                            if (liveBinding.tvRecordState.alpha == 0f) {
                                liveBinding.tvRecordState.alpha = 1f
                            }
                        }
                    }
                    try {
                        delay(1000)
                    } catch (_: Exception) {

                    }
                }
            } finally {
                // NonCancellable lets the reset run even after cancel, so every indicator in both
                // orientations is hidden when blinking stops.
                withContext(NonCancellable + Dispatchers.Main) {
                    liveBinding.ivRecordStateFull.alpha = 0f
                    liveBinding.tvRecordStateFull.alpha = 0f
                    liveBinding.ivRecordState.alpha = 0f
                    liveBinding.tvRecordState.alpha = 0f
                }
            }
        }
    }

    /**
     * Returns false and shows the matching toast for the codes -8, -7, 10 and 3024. Any other
     * code, including the initial 0, lets the action continue.
     */
    private fun checkSdCardState(): Boolean {
        return when (recordState) {
            -8 -> {
                ToastUtils.showRes(R.string.sd_write_error)
                false
            }

            // SD卡存储已满
            -7 -> {
                ToastUtils.showRes(R.string.sd_storage_full)
                false
            }

            10 -> {
                ToastUtils.showRes(R.string.sd_remove)
                false
            }

            3024 -> {
                ToastUtils.showRes(R.string.sd_card_abnormal)
                false
            }

            else -> {
                true
            }
        }
    }
}
