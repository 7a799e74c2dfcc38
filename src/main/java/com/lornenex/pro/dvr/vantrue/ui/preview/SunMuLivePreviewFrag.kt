/*
 * Runs a live camera preview screen. It configures a streaming player view and turns button taps
 * into throttled actions for the presenter. It switches between a portrait layout and a landscape
 * fullscreen layout whose control bar is inflated on first use. Taps arrive in onClick, which
 * pushes them into an RxJava Observable built from this fragment, so the handler set up in
 * initPlayerAndViews sees at most one tap per second. The presenter calls back through the view
 * interface to set the data source, start the player, report SD card and record state, and toggle
 * controls; player callbacks disable controls, re-enable them or restart playback. The shared
 * fields errorCode, hasMultiSize and hasDataSource decide which actions run and whether resuming
 * restarts the stream, while two coroutine jobs drive the landscape auto-hide timer and the
 * blinking record indicator.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview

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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.solleza.vantrue.R
import com.solleza.vantrue.wifi.live.player.IUcamMediaPlayer
import com.lornenex.app.lib.device.exception.CmdException
import com.lornenex.app.lib.device.exception.SdCardAbnormalException
import com.lornenex.app.lib.device.exception.SdCardException
import com.lornenex.app.lib.device.exception.SdCardFullException
import com.lornenex.app.lib.device.exception.SdCardRemovedException
import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.databinding.FragLiveBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutLiveVideoFullscreenBottomControlBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutStatusBarBinding
import com.lornenex.pro.dvr.vantrue.ui.album.FileManagerAct
import com.lornenex.pro.dvr.vantrue.ui.device.DeviceSettingListAct
import ext.animateAlpha
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvp.SunMuLivePreviewPresenter
import mvp.SunMuLiveView
import report.ErrorReporter
import util.ParkingModeChecker
import util.ToastUtil

/**
 * Implements the player listener interfaces itself, so the one instance receives the preparing,
 * playing, completion, error and timeout callbacks registered in initPlayerAndViews; as an
 * ObservableOnSubscribe it is also the source of the click stream.
 */
class SunMuLivePreviewFrag :
    BaseMVPFragment<SunMuLiveView, SunMuLivePreviewPresenter>(),
    SunMuLiveView, ObservableOnSubscribe<View>,
    IUcamMediaPlayer.OnPreparingListener,
    IUcamMediaPlayer.OnPlayCompleteListener,
    IUcamMediaPlayer.OnErrorListener,
    View.OnClickListener,
    IUcamMediaPlayer.OnPlayingListener,
    IUcamMediaPlayer.OnTimeoutListener {

    /**
     * Created on first access through DisposablesFactory; it holds the click subscription and is
     * cleared in onDestroy.
     */
    private val disposablesHolder: CompositeDisposable by lazy(DisposablesFactory())
    /**
     * Set when the click Observable is subscribed in initPlayerAndViews; while it is null, the
     * safe call in onClick drops taps.
     */
    private var clickEmitter: ObservableEmitter<View>? = null
    /**
     * Pending landscape auto-hide job; each start replaces it, and it is cancelled on any click
     * and on return to portrait.
     */
    private var dismissTimerJob: Job? = null
    /**
     * Job running the blink loop of startRecordAnim; it is checked with isActive so a second start
     * is ignored.
     */
    private var recordAnimJob: Job? = null
    private lateinit var liveBinding: FragLiveBinding
    private lateinit var statusBarBinding: LayoutStatusBarBinding
    /**
     * Null until the first call to setFullscreenVisibility inflates the stub, so every use goes
     * through safe calls and portrait-only sessions skip fullscreen updates.
     */
    private var fullscreenBinding: LayoutLiveVideoFullscreenBottomControlBinding? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * Loop flag for the blink job; stopRecordAnim clears it before cancelling so the loop ends
     * even if the cancellation is caught inside it.
     */
    private var recordAnimating = false
    /**
     * Last storage state from onSdStateChanged or setErrorCode, read by checkStorageError and the
     * album and snapshot branches; the default 0 lets every action through.
     */
    private var errorCode: Int = 0
    /**
     * Set by setSizeText when the size string contains "+", for example "A+B"; the camera switch
     * buttons are marked selected only when this flag and the presenter's isDualStream are both
     * true.
     */
    private var hasMultiSize: Boolean = false

    /**
     * Written in setDataSource and read in onResume to choose between resuming and a fresh start;
     * the field is volatile, so a write on one thread is visible to reads on another.
     */
    @Volatile
    private var hasDataSource = false

    /**
     * Opens the file manager; when that screen returns result code 2614, the same code is set as
     * the host activity's result, and any other code is ignored.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 2614) {
                requireActivity().setResult(2614)
            }
        }

    /**
     * Duration in milliseconds of each of the three animators built in getAnimatorSet.
     */
    private val animDuration = 600L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        liveBinding = FragLiveBinding.inflate(inflater, container, false)
        // The status bar binding is bound to the same root view, so both bindings refer to views
        // of the one inflated tree.
        statusBarBinding = LayoutStatusBarBinding.bind(liveBinding.root)
        return liveBinding.root
    }

    /**
     * Runs at setup before any stream plays; the AR and mileage export buttons get their disabled
     * icons and are disabled, and no method in this class enables them again.
     */
    private fun disableControlsInitially() {
        liveBinding.btnRecordState.animateAlpha()
        liveBinding.btnLiveFull.animateAlpha()
        liveBinding.btnAudioSwitch.animateAlpha()
        liveBinding.btnSnapshot.animateAlpha()
        liveBinding.btnAlbum.animateAlpha()
        liveBinding.btnChangeCamera.animateAlpha()
        liveBinding.btnCrossView.animateAlpha()
        liveBinding.btnFullExt.animateAlpha()
        liveBinding.btnAr.isEnabled = false
        liveBinding.btnAr.setImageResource(R.drawable.ic_ar_disable)
        liveBinding.btnMileageExport.isEnabled = false
        liveBinding.btnMileageExport.setImageResource(R.drawable.btn_mileage_export_disable)
    }

    /**
     * Every target here goes to onClick, which forwards it into the throttled stream; btnPlayError
     * is nullable, hence the safe call.
     */
    private fun bindClickListeners() {
        liveBinding.player.btnPlayError?.setOnClickListener(this)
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

    /**
     * Order of setup: player listeners, a surface tap target, button setup, the click stream, and
     * finally all controls disabled until onPlaying enables them.
     */
    override fun initPlayerAndViews(savedInstanceState: Bundle?) {
        liveBinding.player.setBrightness(true)
        liveBinding.player.setPreparingListener(this)
        liveBinding.player.setPlayCompleteListener(this)
        liveBinding.player.setPlayingListener(this)
        liveBinding.player.setErrorListener(this)
        liveBinding.player.setTimeoutListener(this)
        // Taps on the surface container are handled in onClick itself to show or hide the
        // fullscreen bar, and never reach the click stream.
        liveBinding.root.findViewById<ViewGroup>(R.id.surface_container).setOnClickListener(this)
        disableControlsInitially()
        bindClickListeners()

        // The navigation button sets RESULT_OK before going back, as onBackPressedSupport does in
        // portrait.
        getToolbar()?.setNavigationOnClickListener {
            _mActivity.setResult(Activity.RESULT_OK)
            _mActivity.onBackPressedSupport()
        }

        // throttleFirst passes the first tap of each 1000 ms window; taps at 0, 400 and 1100 ms
        // handle the first and third and drop the second.
        Observable.create(this).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe { view ->
            val viewId = view.id
            when (viewId) {
                R.id.btn_album -> {
                    // errorCode -7 skips checkStorageError, so album and snapshot stay usable in
                    // that state while recording is still blocked; any other blocking code shows
                    // its toast and stops here.
                    if (errorCode == -7 || checkStorageError()) {
                        getPresenter().requestMenuAction(view.id)
                    }
                }

                R.id.btn_audio_switch, R.id.btn_audio_switch_full -> {
                    // Uses the portrait button's selected state for taps from either layout;
                    // setAudioSelected keeps the portrait and fullscreen buttons in step.
                    showOperationResult(-1, R.string.set_successfully, R.string.setting_failed)
                    getPresenter().setAudioEnabled(liveBinding.btnAudioSwitch.isSelected)
                }

                R.id.btn_change_camera, R.id.btn_change_camera_full -> {
                    // The selected state serves as the availability flag here; setControlsEnabled
                    // sets it only when dual stream, multi-size and enabled all hold.
                    if (liveBinding.btnChangeCamera.isSelected) {
                        getPresenter().switchCamera()
                    } else {
                        ToastUtil.show(R.string.camera_no_more)
                    }
                }

                R.id.btn_cross_view -> {
                    liveBinding.crossView.visibility = if (liveBinding.crossView.visibility == View.GONE) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                R.id.btn_full_ext, R.id.btn_live_full -> {
                    toggleOrientation()
                }

                R.id.btn_live_menu -> {
                    onMenuItemClick(view.id)
                }

                R.id.btn_play_error -> {
                    getPresenter().startPlayback()
                }

                // Recording passes checkStorageError first, then free space; all controls and both
                // record buttons are disabled before toggling, and setControlsEnabled or
                // enableRecordButton turns them back on later.
                R.id.btn_record_state, R.id.btn_record_state_full -> {
                    if (checkStorageError()) {
                        if (getPresenter().isStorageAvailable()) {
                            setControlsEnabled(false)
                            liveBinding.btnRecordState.isEnabled = false
                            fullscreenBinding?.btnRecordStateFull?.isEnabled = false
                            // Passes the current selected state, which setRecordingState keeps
                            // equal to the last known recording state.
                            getPresenter().toggleRecording(liveBinding.btnRecordState.isSelected)
                        } else {
                            // A lack of space goes through showError as SdCardFullException, which
                            // shows the storage full toast and re-enables controls.
                            showError(79, "", SdCardFullException())
                        }
                    }
                }

                R.id.btn_snapshot, R.id.btn_snapshot_full -> {
                    if (errorCode == -7 || checkStorageError()) {
                        if (getPresenter().isStorageAvailable()) {
                            getPresenter().takeSnapshot()
                        } else {
                            showError(79, "", SdCardFullException())
                        }
                    }
                }
            }
        }.also { disposables.add(it) }
        // Controls stay off until the player reports playing.
        setControlsEnabled(false)
    }

    /**
     * Alias that forces the lazy holder on first use.
     */
    private val disposables: CompositeDisposable
        get() = disposablesHolder

    override fun onCommonInfo(commonInfo: CommonInfo) {
        // Only the exact status "4" counts as recording; the second argument is always false here.
        updateRecordState(commonInfo.status == "4", false)
    }

    override fun createPresenter(): SunMuLivePreviewPresenter {
        return SunMuLivePreviewPresenter(requireContext())
    }

    /**
     * Called when initPlayerAndViews subscribes; the stored emitter is what onClick feeds.
     */
    override fun subscribe(emitter: ObservableEmitter<View>) {
        clickEmitter = emitter
    }

    /**
     * Player listeners are reset first so no callback reaches this fragment during teardown; the
     * click subscription and both coroutine jobs are then stopped.
     */
    override fun onDestroy() {
        liveBinding.player.resetListener()
        super.onDestroy()
        disposables.clear()
        cancelDismissTimer()
        stopRecordAnim()
    }

    /**
     * Marks the connection, turns on parking mode only for device types ParkingModeChecker
     * selects, then starts playback.
     */
    override fun onDeviceReady() {
        getPresenter().setConnected(true)
        if (ParkingModeChecker.isParkingModeDevice(getPresenter().getDeviceType())) {
            getPresenter().setParkingModeActive(true)
        }
        getPresenter().startPlayback()
    }

    /**
     * Tells the presenter the player is active exactly while recording, runs or stops the blink,
     * then refreshes device state and checks playback only if the player is playing.
     */
    override fun updateRecordState(isRecording: Boolean, isUpdateRecordFile: Boolean) {
        getPresenter().setPlayerActive(isRecording)
        if (isRecording) {
            startRecordAnim()
        } else {
            stopRecordAnim()
        }
        getPresenter().refreshDeviceState()
        if (liveBinding.player.isPlaying()) {
            getPresenter().checkPlaybackState()
        }
    }

    /**
     * Only records the three values in one exception message; the UI is left unchanged.
     */
    override fun onError(msg: Int, code: Int, content: String?) {
        ErrorReporter.getInstance().recordException(Exception("msg[$msg] code[$code] content[$content] "))
    }

    /**
     * "9" and "10" only show toasts; "-7" and "-8" store the code, mark the player inactive and
     * clear the record UI; any other string reaches only the refresh below, and errorCode keeps
     * its previous value.
     */
    override fun onSdStateChanged(state: String) {
        when (state) {
            "9" -> {
                ToastUtil.show(R.string.sd_insert)
            }

            "10" -> {
                ToastUtil.show(R.string.sd_remove)
            }

            "-7" -> {
                errorCode = -7
                getPresenter().setPlayerActive(false)
                setRecordingState(false)
            }

            "-8" -> {
                errorCode = -8
                getPresenter().setPlayerActive(false)
                setRecordingState(false)
            }
        }
        getPresenter().refreshDeviceState()
        if (liveBinding.player.isPlaying()) {
            getPresenter().checkPlaybackState()
        }
    }

    // Shows a toast and returns false when the last reported SD card state blocks the action
    private fun checkStorageError(): Boolean {
        // Codes -8, -7, 10 and 3024 each show their toast and return false; for example errorCode
        // 0 returns true with no toast, and errorCode 10 is set only through setErrorCode, never
        // by onSdStateChanged.
        return when (errorCode) {
            -8 -> {
                ToastUtil.show(R.string.sd_write_error)
                false
            }

            -7 -> {
                ToastUtil.show(R.string.sd_storage_full)
                false
            }

            10 -> {
                ToastUtil.show(R.string.sd_remove)
                false
            }

            3024 -> {
                ToastUtil.show(R.string.sd_card_abnormal)
                false
            }

            else -> true
        }
    }

    /**
     * Only the menu and album ids act; any other id is ignored.
     */
    override fun onMenuItemClick(menuId: Int) {
        when (menuId) {
            R.id.btn_live_menu -> {
                getPresenter().setParkingModeActive(true)
                startActivity(Intent(_mActivity, DeviceSettingListAct::class.java))
                // The size label is hidden while settings are open; setSizeText shows it again.
                liveBinding.tvSize.visibility = View.INVISIBLE
            }

            R.id.btn_album -> {
                // Opened through resultLauncher rather than startActivity, so the result code
                // callback above applies.
                val intent = Intent(_mActivity, FileManagerAct::class.java)
                intent.putExtra("is_remote", true)
                intent.putExtra("reset_data", true)
                resultLauncher.launch(intent)
            }
        }
    }

    /**
     * Runs only in landscape; after 5000 ms it hides the whole fullscreen bar unless a click or a
     * rotation to portrait cancels it first.
     */
    private fun startDismissControlViewTimer() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dismissTimerJob = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                try {
                    delay(5000)
                    // The delay runs on an IO thread, but views may only be changed on the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        fullscreenBinding?.root?.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    // a cancelled timer simply ends
                }
            }
            dismissTimerJob?.start()
        }
    }

    /**
     * A null, finished or already cancelled job is left alone.
     */
    private fun cancelDismissTimer() {
        if (dismissTimerJob?.isActive == true) {
            dismissTimerJob?.cancel()
        }
    }

    /**
     * Only asks for the new orientation and bar mode; the layout itself changes when
     * onConfigurationChanged receives the rotation.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun toggleOrientation() {
        // Leaving landscape shows the system bars with light icons, while entering landscape hides
        // the bars and allows either landscape direction via the sensor.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init()
            _mActivity.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init()
            _mActivity.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    /**
     * Shows or hides every portrait-only view; the two device status views follow only for device
     * types whose status ParkingModeChecker does not hide.
     */
    private fun setStatusBarVisibility(visibility: Int) {
        statusBarBinding.layoutStatusBar.visibility = visibility
        getToolbar()?.visibility = visibility
        liveBinding.layoutPortraitTop.visibility = visibility
        liveBinding.layoutPortraitBottom.visibility = visibility
        liveBinding.btnLiveFull.visibility = visibility
        liveBinding.btnCrossView.visibility = visibility
        if (!ParkingModeChecker.hidesDeviceStatus(getPresenter().getDeviceType())) {
            liveBinding.deviceStatusFirst.visibility = visibility
            liveBinding.deviceStatusSecond.visibility = visibility
        }
    }

    private fun setFullscreenVisibility(visibility: Int) {
        liveBinding.liveOverlay.visibility = visibility
        // Both size updates run 200 ms later through postDelayed and read the player's surface
        // size at that time.
        liveBinding.liveOverlay.postDelayed({ updatePreviewLayout(visibility) }, 200)
        liveBinding.crossView.postDelayed({ syncPreviewWidth() }, 200)

        // The stub is inflated on the first call, even when the call hides it; its buttons are
        // dimmed and wired to this fragment's onClick once.
        if (fullscreenBinding == null) {
            fullscreenBinding =
                LayoutLiveVideoFullscreenBottomControlBinding.bind(liveBinding.stubFullscreenControl.inflate())
            fullscreenBinding?.apply {
                btnChangeCameraFull.animateAlpha()
                btnRecordStateFull.animateAlpha()
                btnSnapshotFull.animateAlpha()
                btnAudioSwitchFull.animateAlpha()
                btnActionFull.animateAlpha()
                btnChangeCameraFull.setOnClickListener(this@SunMuLivePreviewFrag)
                btnRecordStateFull.setOnClickListener(this@SunMuLivePreviewFrag)
                btnSnapshotFull.setOnClickListener(this@SunMuLivePreviewFrag)
                btnAudioSwitchFull.setOnClickListener(this@SunMuLivePreviewFrag)
                btnActionFull.setOnClickListener(this@SunMuLivePreviewFrag)
            }
        }
        liveBinding.stubFullscreenControl.visibility = visibility
        liveBinding.btnFullExt.visibility = visibility

        // Copies the portrait buttons' state so the fullscreen bar matches the state they had
        // before the rotation.
        fullscreenBinding?.apply {
            btnAudioSwitchFull.isSelected = liveBinding.btnAudioSwitch.isSelected
            // Same rule as in setControlsEnabled, without the enabled condition.
            btnChangeCameraFull.isSelected = getPresenter().isDualStream() && hasMultiSize
            btnRecordStateFull.isSelected = liveBinding.btnRecordState.isSelected
        }
    }

    /**
     * Controls stay off until onPlaying; an existing data source is resumed, otherwise the
     * presenter starts from scratch.
     */
    override fun onResume() {
        super.onResume()
        setControlsEnabled(false)
        if (hasDataSource) {
            getPresenter().resumePlayback()
        } else {
            getPresenter().startPlayback()
        }
    }

    /**
     * A timeout triggers a full restart rather than a resume.
     */
    override fun onTimeout() {
        getPresenter().startPlayback()
    }

    /**
     * Completion needs no action here.
     */
    override fun onPlayComplete() {
    }

    /**
     * While the stream prepares, controls are off and the presenter is told playback is not
     * running.
     */
    override fun onPreparing() {
        setControlsEnabled(false)
        getPresenter().setPlaybackState(false)
    }

    /**
     * Sets the presenter flag, then every portrait and fullscreen control; the album and menu
     * buttons have no fullscreen twins.
     */
    override fun setControlsEnabled(isEnabled: Boolean) {
        getPresenter().setLiveEnabled(isEnabled)
        liveBinding.btnLiveFull.isEnabled = isEnabled
        liveBinding.btnSnapshot.isEnabled = isEnabled
        liveBinding.btnAudioSwitch.isEnabled = isEnabled
        // The camera button uses isSelected, not isEnabled: with dual stream true, hasMultiSize
        // true and isEnabled false it is not selected, so a tap shows camera_no_more.
        liveBinding.btnChangeCamera.isSelected = getPresenter().isDualStream() && hasMultiSize && isEnabled
        liveBinding.btnAlbum.isEnabled = isEnabled
        liveBinding.btnLiveMenu.isEnabled = isEnabled
        liveBinding.btnRecordState.isEnabled = isEnabled
        fullscreenBinding?.btnAudioSwitchFull?.isEnabled = isEnabled
        fullscreenBinding?.btnSnapshotFull?.isEnabled = isEnabled
        fullscreenBinding?.btnChangeCameraFull?.isSelected =
            getPresenter().isDualStream() && hasMultiSize && isEnabled
        fullscreenBinding?.btnRecordStateFull?.isEnabled = isEnabled
    }

    override fun hideDeviceStatusViews() {
        liveBinding.deviceStatusFirst.visibility = View.GONE
        liveBinding.deviceStatusSecond.visibility = View.GONE
    }

    /**
     * sourceType is the visibility value from setFullscreenVisibility: 0 equals View.VISIBLE, and
     * anything else is taken as hidden.
     */
    private fun updatePreviewLayout(sourceType: Int) {
        val liveLayoutParams = liveBinding.liveOverlay.layoutParams as ConstraintLayout.LayoutParams
        // The overlay takes the size of the player's surface at the time of the call.
        liveLayoutParams.height = liveBinding.player.surfaceHeight
        liveLayoutParams.width = liveBinding.player.surfaceWidth
        liveBinding.liveOverlay.layoutParams = liveLayoutParams

        val ivRecordLayoutParams = liveBinding.ivRecord.layoutParams as ConstraintLayout.LayoutParams
        when (sourceType) {
            0 -> {
                if (getPresenter().isRecording()) {
                    liveBinding.recordLabelFull.alpha = 1.0F
                    liveBinding.recordDotFull.alpha = 1.0F
                    startRecordAnim()
                } else {
                    liveBinding.recordLabelFull.alpha = 0F
                    liveBinding.recordDotFull.alpha = 0F
                    stopRecordAnim()
                }
                // Width and height 0 with all four sides tied to the parent (id 0) make the record
                // image fill the constraint area.
                ivRecordLayoutParams.dimensionRatio = null
                ivRecordLayoutParams.width = 0
                ivRecordLayoutParams.height = 0
                ivRecordLayoutParams.endToEnd = 0
                ivRecordLayoutParams.startToStart = 0
                ivRecordLayoutParams.topToTop = 0
                ivRecordLayoutParams.bottomToBottom = 0
                liveBinding.ivRecord.layoutParams = ivRecordLayoutParams
            }

            else -> {
                liveBinding.recordLabelFull.alpha = 0F
                liveBinding.recordDotFull.alpha = 0F
                // Portrait height is 9/16 of the screen width in whole pixels, e.g. 1080 px wide
                // gives 9720 / 16 = 607.
                ivRecordLayoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                ivRecordLayoutParams.height =
                    (resources.displayMetrics.widthPixels * 9 / 16)
                liveBinding.ivRecord.layoutParams = ivRecordLayoutParams
            }
        }
    }

    /**
     * The cross view takes its width from the player surface.
     */
    private fun syncPreviewWidth() {
        val clParams = liveBinding.crossView.layoutParams
        clParams.width = liveBinding.player.surfaceWidth
        liveBinding.crossView.layoutParams = clParams
    }

    override fun setRecordStateUi(recording: Boolean) {
        setRecordingState(recording)
    }

    /**
     * Turns both record buttons back on after the click handler disabled them.
     */
    override fun enableRecordButton() {
        liveBinding.btnRecordState.isEnabled = true
        fullscreenBinding?.btnRecordStateFull?.isEnabled = true
    }

    /**
     * Once a second on the main thread it flips the dot alpha between 0 and 1 and makes sure the
     * label is shown, picking the fullscreen or portrait views by the current orientation.
     */
    private fun startRecordAnim() {
        if (recordAnimJob?.isActive == true) return
        recordAnimating = true
        recordAnimJob = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            try {
            while (recordAnimating) {
                withContext(Dispatchers.Main) {
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        liveBinding.recordDotFull.alpha = if (liveBinding.recordDotFull.alpha == 1F) 0F else 1F
                        if (liveBinding.recordLabelFull.alpha == 0F) liveBinding.recordLabelFull.alpha = 1F
                    } else {
                        liveBinding.recordDot.alpha = if (liveBinding.recordDot.alpha == 1F) 0F else 1F
                        if (liveBinding.recordLabel.alpha == 0F) liveBinding.recordLabel.alpha = 1F
                    }
                }
                try {
                    delay(1000)
                } catch (e: Exception) {
                    // the loop condition decides whether to go on
                }
            }
            } finally {
                // NonCancellable is needed because this runs after a cancel; a plain withContext
                // would throw at once and leave the dots visible.
                withContext(NonCancellable + Dispatchers.Main) {
                    liveBinding.recordDotFull.alpha = 0F
                    liveBinding.recordLabelFull.alpha = 0F
                    liveBinding.recordDot.alpha = 0F
                    liveBinding.recordLabel.alpha = 0F
                }
            }
        }
    }

    /**
     * The flag is cleared before cancelling so the loop also stops when the cancellation inside it
     * is caught.
     */
    private fun stopRecordAnim() {
        recordAnimating = false
        if (recordAnimJob?.isActive == true) {
            recordAnimJob?.cancel()
        }
    }

    /**
     * Keeps the blink and the selected state of both record buttons in step, which the record
     * click handler relies on.
     */
    private fun setRecordingState(isRecording: Boolean) {
        if (isRecording) {
            startRecordAnim()
        } else {
            stopRecordAnim()
        }
        liveBinding.btnRecordState.isSelected = isRecording
        fullscreenBinding?.btnRecordStateFull?.isSelected = isRecording
    }

    /**
     * Reuses one AnimatorSet, so a call during a run restarts it.
     */
    override fun playRecordAnim() {
        getAnimatorSet().start()
    }

    /**
     * In portrait, the fullscreen and cross view buttons come back only if they were INVISIBLE;
     * GONE ones stay hidden.
     */
    override fun onPlaying() {
        if (liveBinding.btnLiveFull.visibility == View.INVISIBLE && resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            liveBinding.btnLiveFull.visibility = View.VISIBLE
        }
        if (liveBinding.btnCrossView.visibility == View.INVISIBLE && resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            liveBinding.btnCrossView.visibility = View.VISIBLE
        }
        getPresenter().onPlaybackStarted()

        getPresenter().setPlaybackState(
            liveBinding.player.isPlaying()
        )
        getPresenter().checkPlaybackState()
        // Playing is the only player callback that turns controls on.
        setControlsEnabled(true)
    }

    /**
     * Built once: scale 1 to 1.2, hold, back to 1, while alpha goes 0 to 1, holds and returns to
     * 0, all three together over animDuration, so the image ends transparent.
     */
    private fun getAnimatorSet(): AnimatorSet {
        if (animatorSet != null) return animatorSet!!
        animatorSet = AnimatorSet()

        val scaleX = ObjectAnimator.ofFloat(liveBinding.ivRecord, "scaleX", 1f, 1.2f, 1.2f, 1f).apply {
            duration = animDuration
        }
        val scaleY = ObjectAnimator.ofFloat(liveBinding.ivRecord, "scaleY", 1f, 1.2f, 1.2f, 1f).apply {
            duration = animDuration
        }
        val alpha = ObjectAnimator.ofFloat(liveBinding.ivRecord, "alpha", 0f, 1f, 1f, 0f).apply {
            duration = animDuration
        }

        animatorSet!!.play(scaleX).with(scaleY).with(alpha)
        return animatorSet!!
    }

    override fun showLoadingDialog() {
        getLoadingDialog()?.setLoadingState(1)
    }

    override fun hideLoadingDialog() {
        getLoadingDialog()?.setLoadingState(0)
    }

    override fun setAudioSelected(isSelected: Boolean) {
        liveBinding.btnAudioSwitch.isSelected = isSelected
        fullscreenBinding?.btnAudioSwitchFull?.isSelected = isSelected
    }

    /**
     * msgWhat 63 or 47 uses the player's own spinner, 0 is ignored, and any other value goes to
     * the base class.
     */
    override fun showLoading(msgWhat: Int, show: Boolean, stringId: Int) {
        if (msgWhat != 63 && msgWhat != 47) {
            if (msgWhat != 0) {
                super.showLoading(msgWhat, show, stringId)
            }
        } else {
            liveBinding.player.showLoading()
        }
    }

    /**
     * Only 47 hides the player's spinner; 63 goes to the base class here, and 0 is ignored.
     */
    override fun hideLoading(msgWhat: Int, show: Boolean) {
        if (msgWhat == 47) {
            liveBinding.player.hideLoading()
        } else if (msgWhat != 0) {
            super.hideLoading(msgWhat, show)
        }
    }

    /**
     * Branches are tested in order, so the first matching type decides; the SdCardException and
     * SdCardFullException branches also re-enable controls, while the removed and abnormal
     * branches only toast.
     */
    override fun showError(msgWhat: Int, message: String?, e: Throwable?) {
        when {
            e is SdCardException -> {
                setControlsEnabled(true)
                ToastUtil.show(
                    _mActivity.resources.getString(
                        R.string.sd_full
                    )
                )
            }

            e is SdCardRemovedException -> {
                ToastUtil.show(_mActivity.resources.getString(R.string.sd_remove))
            }

            e is SdCardAbnormalException -> {
                ToastUtil.show(
                    _mActivity.resources.getString(
                        R.string.sd_card_abnormal
                    )
                )
            }

            e is SdCardFullException -> {
                setControlsEnabled(true)
                ToastUtil.show(
                    _mActivity.resources.getString(
                        R.string.sd_storage_full
                    )
                )
            }

            e is SocketException || e is SocketTimeoutException -> {
                handleNetworkError(tag = "showError", e = e)
            }

            // Logs the failure and swaps the spinner for the error button, whose tap restarts
            // playback through the click stream.
            e is CmdException -> {
                ErrorReporter.getInstance().logException(e)
                liveBinding.player.hideLoading()
                liveBinding.player.btnPlayError?.setImageResource(R.drawable.video_click_error_selector)
                liveBinding.player.btnPlayError?.visibility = View.VISIBLE
                ToastUtil.show(R.string.cmd_exception)
            }

            else -> super.showError(msgWhat, message, e)
        }
    }

    /**
     * Landscape fills the screen with the player, hides the portrait views, shows the fullscreen
     * bar and starts the auto-hide timer; extras show only for device types ParkingModeChecker
     * allows.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                liveBinding.player.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                setStatusBarVisibility(View.GONE)
                setFullscreenVisibility(View.VISIBLE)
                startDismissControlViewTimer()
                if (ParkingModeChecker.hasFullscreenExtras(getPresenter().getDeviceType())) {
                    fullscreenBinding?.extraGroupFull?.visibility = View.VISIBLE
                    fullscreenBinding?.btnExtraFull?.visibility = View.VISIBLE
                } else {
                    fullscreenBinding?.extraGroupFull?.visibility = View.GONE
                    fullscreenBinding?.btnExtraFull?.visibility = View.GONE
                }
            }

            else -> {
                // Portrait cancels the timer, sets the player to full width at 9/16 of the screen
                // width, then hides the fullscreen bar before showing the portrait views.
                cancelDismissTimer()
                liveBinding.player.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    (resources.displayMetrics.widthPixels * 9 / 16)
                )
                setFullscreenVisibility(View.GONE)
                setStatusBarVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Clears the presenter's subscriptions, clears the record UI and stops the player; onResume
     * starts or resumes it again.
     */
    override fun onPause() {
        super.onPause()
        this.getPresenter().mCompositeDisposable.clear()
        setRecordingState(false)
        liveBinding.player.stop()
    }

    // RTMP/RTSP streams honour the requested transport, any other URL is forced to TCP
    private fun buildStreamOptions(url: String, requireTcp: Int): Map<String, String> {
        val options = mutableMapOf<String, String>()
        if (url.startsWith("rtmp") || url.startsWith("rtsp")) {
            options["rtsp_transport"] = if (requireTcp == 1) "tcp" else "udp"
        } else {
            options["rtsp_transport"] = "tcp"
        }
        // The remaining keys are fixed values passed as strings; only rtsp_transport depends on
        // the arguments.
        options["max_delay"] = "1000000"
        options["probesize"] = "50000"
        options["fflags"] = "nobuffer"
        options["stimeout"] = "300000"
        options["framedrop"] = "1"
        options["buffer_size"] = "8388608"
        return options
    }

    override fun startPlayer() {
        liveBinding.player.start()
    }

    /**
     * sessionId is passed as requireTcp, so the value 1 picks TCP for RTMP and RTSP URLs; options
     * are set before the source, and the flag then lets onResume resume.
     */
    override fun setDataSource(url: String, sessionId: Int) {
        liveBinding.player.setOption(buildStreamOptions(url, sessionId))
        liveBinding.player.setDataSource(url)
        hasDataSource = true
    }

    /**
     * Shows the label and derives hasMultiSize, which takes effect at the next setControlsEnabled
     * or fullscreen switch.
     */
    override fun setSizeText(size: String) {
        liveBinding.tvSize.text = size
        setSizeTextVisibility(View.VISIBLE)
        hasMultiSize = size.contains("+")
    }

    override fun setSizeTextVisibility(visibility: Int) {
        liveBinding.tvSize.visibility = visibility
    }

    /**
     * Any code may be set; checkStorageError also blocks on 10 and 3024, which only arrive this
     * way.
     */
    override fun setErrorCode(errorCode: Int) {
        this.errorCode = errorCode
    }

    /**
     * In landscape, back rotates to portrait and is consumed; in portrait it sets RESULT_OK and
     * leaves.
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
     * Every tap cancels and restarts the auto-hide timer; in landscape a surface tap toggles the
     * fullscreen bar, and any other view goes into the throttled stream.
     */
    override fun onClick(view: View) {
        cancelDismissTimer()
        if (view.id == R.id.surface_container) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                fullscreenBinding?.root?.let {
                    val toBe = it.visibility != View.VISIBLE
                    it.visibility = if (toBe) View.VISIBLE else View.GONE
                }
            }
        } else {
            clickEmitter?.onNext(view)
        }
        startDismissControlViewTimer()
    }

    /**
     * Initializer for the lazy holder; each call makes a new CompositeDisposable, and lazy calls
     * it only once.
     */
    private class DisposablesFactory : () -> CompositeDisposable {
        override fun invoke(): CompositeDisposable = CompositeDisposable()
    }
}
