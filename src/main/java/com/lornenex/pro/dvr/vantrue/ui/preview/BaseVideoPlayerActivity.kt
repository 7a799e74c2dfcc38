/*
 * Base activity for video preview screens, where subclasses supply the player of type V and an
 * optional builder, and an MVP presenter drives the loading and error views. Presenter calls to
 * showLoading may register a one-shot callback; loadingCallBack then waits on stateChannel until
 * sendLoadingComplete sends true, which happens on onSuccess, onLoadingClosed or a hideLoading
 * code other than 31. For remote media, down touches are forwarded to the stored emitter, and a
 * pause schedules a background check whose flag is kept in a PreferenceStore and acted on in
 * onResume. Playback flags and media info are saved to the instance state and read back in
 * onCreate.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.lornenex.app.lib.device.exception.DeviceWifiException
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.pro.dvr.vantrue.base.BaseMVPActivity
import com.lornenex.pro.dvr.vantrue.broadcast.AppBackgroundReceiver
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog
import com.lornenex.pro.dvr.vantrue.ui.dialog.ProgressTimerDialog
import com.lornenex.pro.dvr.vantrue.widget.video.VantruePlayer
import com.lordenor.lib.utils.BaseUtils
import b1.a_2
import e1.i_2
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import l5.i0_2
import l5.k0_2
import l5.l0_2
import l5.p0_2
import listener.OnLoadingListener
import m5.f_2
import prefs.PreferenceStore
import presenter.VideoPlayerPresenter
import presenter.VideoPlayerView
import r8.d1_2
import r8.e
import r8.h
import r8.k1_2
import r8.l2_2
import r8.s0_2
import r8.t0_2
import t8.l_2
import t8.o_2
import util.AppStateHelper
import x0.c_2

abstract class BaseVideoPlayerActivity<V : VantruePlayer> : BaseMVPActivity<VideoPlayerView, VideoPlayerPresenter>(),
    VideoPlayerView, i_2, l0_2<Boolean>, ProgressTimerDialog.OnTimerListener,
    OnLoadingListener {
    /**
     * Bundle keys for the playback flags; onSaveInstanceState and onCreate must use the same
     * constants.
     */
    companion object {
        const val KEY_IS_PLAY = "is_play_"
        const val KEY_IS_PAUSE = "is_pause_"
        const val KEY_IS_FIRST_ENTER = "is_first_enter"
        const val TAG = "BaseVideoPlayerActivity"
    }

    protected var orientationUtils: OrientationUtils? = null

    protected var mediaInfo: DeviceFileInfo? = null
    protected var isPlaying: Boolean = false
    protected var isPaused: Boolean = false
    protected var isRemote: Boolean = false
    protected var loadingDialog: LoadingDialog? = null

    /**
     * Set only by F; while it is null, emitTouchEvent does nothing.
     */
    private var emitter: k0_2<Boolean>? = null
    private var loadingTimeoutDisposable: f_2? = null
    private var timerDisposable: f_2? = null
    private var progressTimerDialog: ProgressTimerDialog? = null
    private var checkState: Boolean = false

    protected var isLandscape = false
    private var pauseJob: l2_2? = null

    private var isFirstEnter = true
    protected var isRestoring = false

    //region loading dialog callback
    private var hasLoadingCallback = false
    private var loadingScope: s0_2? = null
    private var loadingCompleteJob: l2_2? = null
    private var loadingCallbackJob: l2_2? = null
    /**
     * Value handed to the loadingCallBack callback; -1 means none, and it is reset to -1 after
     * each delivery and in onDestroy.
     */
    private var loadingResult = -1
    /**
     * Shared by sendLoadingComplete, which sends true into it, and loadingCallBack, whose block
     * waits for that value before running the callback.
     */
    private val stateChannel: l_2<Boolean> = o_2.d(0)

    protected abstract fun player(): V
    protected abstract fun playerBuilder(): a_2?
    private fun fullscreenClick() {
        if (orientationUtils?.isLand != 1) {
            orientationUtils?.resolveByClick()
        }
        player().startWindowFullscreen(this, isShowActionBar(), isShowStatusBar())
    }

    fun isShowStatusBar(): Boolean = true
    fun isShowActionBar(): Boolean = true

    override fun createPresenter(): VideoPlayerPresenter = VideoPlayerPresenter(this)

    override fun F(emitter: k0_2<Boolean>) {
        this@BaseVideoPlayerActivity.emitter = emitter
    }

    private val activityState: PreferenceStore by lazy {
        PreferenceStore(BaseUtils.getContext(), "ACTIVITY_STATE")
    }

    override fun onLoadingClosed() {
        loadingDialog?.dismiss()
        loadingDialog = null
        sendLoadingComplete()
    }

    /**
     * Orientation handling starts disabled, and v0 disables it again when playback starts, so
     * rotation is not followed automatically.
     */
    protected open fun setupOrientation() {
        orientationUtils = OrientationUtils(this, player()).apply {
            setEnable(false)
        }
        player().fullscreenButton?.setOnClickListener {
            fullscreenClick()
        }
    }

    /**
     * Orientation must be set up before the builder is built, because the player's fullscreen
     * button listener is attached there.
     */
    private fun initPlayer() {
        setupOrientation()
        playerBuilder()?.setVideoAllCallBack(this)?.build(player())
    }

    /**
     * would call only once
     */
    protected fun loadingCallBack(callback: (Int) -> Unit) {
        if (!hasLoadingCallback) return
        loadingCallbackJob = loadingScope?.e(k1_2.c()) {
            try {
                // wait for close loading dialog
                stateChannel.T()
                disableLoadingCallback()
                h(k1_2.e()) {
                    callback.invoke(loadingResult)
                    loadingResult = -1
                }
            } catch (e: Exception) {

            }
        } ?: throw RuntimeException("registerLoadingCallback not use")
    }

    /**
     * Example: showLoading(31, true, 5) stores 5 here, so a callback waiting in loadingCallBack
     * receives 5 once the dialog is closed or succeeds.
     */
    protected fun registerLoadingCallback(result: Int = -1) {
        loadingResult = result
        hasLoadingCallback = true
        loadingScope = t0_2.a(k1_2.c())
    }

    /**
     * 订阅加载中超时异常
     */
    private fun subscribeLoadingTimeout() {
        // Only onTimerDismiss subscribes this chain, so it is re-armed each time the progress
        // timer dialog goes away.
        i0_2.u1(this)
            .i6(i6.b_2.e())
            .i7(30, TimeUnit.MINUTES)   // 页面卡顿在加载状态下超过30分钟，弹出提示框
            .i6(j5.b_2.g())
            .r4(j5.b_2.g())
            .a(object :
                p0_2<Boolean> {
                override fun onSubscribe(d: f_2) {
                    loadingTimeoutDisposable = d
                }

                override fun onNext(t: Boolean) {
                    //donothing
                }

                // Only a TimeoutException opens the progress dialog; any other error is printed
                // and the chain is not resubscribed.
                override fun onError(e: Throwable) {
                    if (e is TimeoutException) {
                        // 弹出提示框
                        startProgressTimer()
                    } else {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Does nothing unless a callback was registered and not yet consumed.
     */
    private fun sendLoadingComplete() {
        if (!hasLoadingCallback) return
        loadingCompleteJob = loadingScope?.e(k1_2.c()) {
            try {
                stateChannel.O(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //打断点超时事件
    fun emitTouchEvent() {
        // Touches reach the emitter only while isTimeoutCheckEnabled() is true; see
        // dispatchTouchEvent.
        emitter?.onNext(true)
    }

    private var loadingRes: Int = -1
    private var loadingTitleRes: Int = -1
    private var loadingSubtitleRes: Int = -1
    /**
     * The values are passed to LoadingDialog.newInstance in showLoadingDialog; -1 means the
     * resource was not set, and onDestroy resets all three to -1.
     */
    private fun setLoadingRes(res: Int, titleRes: Int = -1, subtitleRes: Int = -1) {
        loadingRes = res
        loadingTitleRes = titleRes
        loadingSubtitleRes = subtitleRes
    }

    override fun a0(url: String?, vararg objects: Any) {
        orientationUtils?.backToProtVideo()
    }

    override fun C(url: String?, vararg objects: Any) {

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is forwarded, so each gesture produces one emission, and the event is
        // always passed on to super.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (isTimeoutCheckEnabled()) {
                emitTouchEvent()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun G0(url: String?, vararg objects: Any) {

    }

    /**
     * Disposing stops the remaining ticks, whether the dialog closed at the end or early.
     */
    override fun onTimerDismiss() {
        timerDisposable?.dispose()
        if (isTimeoutCheckEnabled()) {
            subscribeLoadingTimeout()
        }
    }

    override fun H0(url: String?, vararg objects: Any) {

    }

    override fun H1(url: String?, vararg objects: Any) {

    }

    /**
     * For code 31 the dialog only shows success or failure and is left open; completion is then
     * sent from onSuccess or onLoadingClosed when the dialog reports back. Any other code sends
     * completion directly.
     */
    override fun hideLoading(i1: Int, z: Boolean) {
        if (i1 == 31) {
            if (z) {
                loadingDialog?.showSuccess()
            } else {
                loadingDialog?.showFailure()
            }
        } else {
            sendLoadingComplete()
        }
    }

    override fun I0(url: String?, vararg objects: Any) {

    }

    override fun getTagName(): String? = getPresenter().getTagName()

    override fun K0(url: String?, vararg objects: Any) {

    }

    override fun L0(url: String?, vararg objects: Any) {

    }

    /**
     * The listener lets the dialog call onSuccess, onLoadingClosed or onCancel on this activity.
     */
    private fun showLoadingDialog() {
        loadingDialog = LoadingDialog.newInstance(loadingRes, loadingTitleRes, loadingSubtitleRes)
        loadingDialog?.setOnLoadingListener(this)
        loadingDialog?.show(
            supportFragmentManager,
            LoadingDialog::class.java.name
        )
    }
    /**
     * 显示弹窗
     * 每秒进度 +1，共 10 次
     */
    private fun startProgressTimer() {
        // onNext receives t from 0 to 9, and the dialog gets t + 1, so progress goes 1 to 10
        // before onComplete dismisses it.
        i0_2.t3(1, TimeUnit.SECONDS)
            .z6(10)
            .i6(j5.b_2.g())
            .r4(j5.b_2.g())
            .a(object :
                p0_2<Long> {

                // The dialog is created and shown when the subscription starts, before the first
                // tick arrives.
                override fun onSubscribe(d: f_2) {
                    timerDisposable = d
                    progressTimerDialog = ProgressTimerDialog()
                    progressTimerDialog?.setOnTimerListener(this@BaseVideoPlayerActivity)
                    progressTimerDialog?.show(
                        supportFragmentManager,
                        ProgressTimerDialog::class.java.name
                    )
                }

                override fun onNext(t: Long) {
                    progressTimerDialog?.updateProgress((t + 1).toInt())
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {
                    progressTimerDialog?.dismiss()
                }
            })
    }

    private fun disableLoadingCallback() {
        hasLoadingCallback = false
    }

    /**
     * Skipped when the check is disabled, so the subscription stays live if isRemote changes
     * before destruction.
     */
    private fun disposeLoadingTimeout() {
        if (isTimeoutCheckEnabled()) {
            loadingTimeoutDisposable?.dispose()
        }
    }

    /**
     * Remote media always enables the check; local media defers to the base activity.
     */
    override fun isTimeoutCheckEnabled(): Boolean = if (isRemote) {
        true
    } else {
        super.isTimeoutCheckEnabled()
    }

    /**
     * The player is first returned to portrait; if c_2.B(this) returns true, the back press ends
     * there and the activity stays open.
     */
    override fun onBackPressedSupport() {
        orientationUtils?.backToProtVideo()
        if (c_2.B(this)) {
            return
        }
        super.onBackPressedSupport()
    }

    /**
     * Unlike onSuccess and onLoadingClosed, this sends no completion, so a pending loadingCallBack
     * block keeps waiting.
     */
    override fun onCancel() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //如果旋转了就全屏
        if (isPlaying && !isPaused) {
            player().onConfigurationChanged(this, newConfig, orientationUtils,
                isShowActionBar(), isShowStatusBar()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a restored instance, checkState is read from the preference store because it is not
        // kept in the Bundle. A fresh launch reads the intent extras and clears the store so a
        // flag left by an earlier instance is not used.
        if (savedInstanceState != null) {
            isRemote = savedInstanceState.getBoolean("is_remote")
            mediaInfo = BundleCompat.getParcelable(
                savedInstanceState,
                "media_info",
                DeviceFileInfo::class.java
            )
            isPlaying = savedInstanceState.getBoolean(KEY_IS_PLAY)
            isPaused = savedInstanceState.getBoolean(KEY_IS_PAUSE)
            isFirstEnter = savedInstanceState.getBoolean(KEY_IS_FIRST_ENTER)
            checkState = activityState.get("checkState", false) as Boolean
        } else {
            mediaInfo = IntentCompat.getParcelableExtra(
                intent,
                "media_info",
                DeviceFileInfo::class.java
            )
            isRemote = intent.getBooleanExtra("is_remote", false)
            activityState.clear()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The current player is released only if v0 has set isPlaying.
        if (isPlaying) {
            player().currentPlayer.release()
        }
        orientationUtils?.releaseListener()
        disposeLoadingTimeout()
        timerDisposable?.dispose()
        loadingRes = -1
        loadingTitleRes = -1
        loadingSubtitleRes = -1
        pauseJob?.cancel()
        loadingResult = -1
        loadingCompleteJob?.cancel()
        loadingCallbackJob?.cancel()
        // Cancelling the scope as well as the jobs stops any block still waiting on stateChannel;
        // the fields are then nulled so later calls see no scope.
        loadingScope?.cancel()

        loadingCompleteJob = null
        loadingCallbackJob = null
        loadingScope = null
    }

    override fun onPause() {
        super.onPause()
        orientationUtils?.setIsPause(true)
        isPaused = true
        // Only remote media runs the background check. If d1_2.b(2000) throws, for example after
        // onResume cancels pauseJob, the block returns without checking.
        if(isRemote) {
            pauseJob = t0_2.a(k1_2.c()).e(k1_2.c()) {
                try {
                    d1_2.b(2000)
                } catch (e: Exception) {
                    return@e
                }
                try {
                // The flag is written to the store before timer command 1 is sent, so onCreate on
                // a recreated instance and onResume can see that the app went to the background.
                checkState = AppStateHelper.isInBackground()
                activityState.put("checkState", checkState)
                if (checkState) {
                    AppBackgroundReceiver.sendTimerCommand(this@BaseVideoPlayerActivity, 1)
                }
                } catch (e: Exception) {
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        isLandscape = orientationUtils?.isLand == 1
        // The first resume, or one during restoration, only clears isFirstEnter; later resumes
        // call resumePlayback.
        if (!isFirstEnter && !isRestoring) {
            player().resumePlayback()
        } else {
            isFirstEnter = false
        }
        orientationUtils?.setIsPause(false)
        isPaused = false
        pauseJob?.cancel()
        // Consumes the flag set in onPause: timer command 2 is sent, the presenter resumes, and
        // the flag is cleared both in memory and in the store.
        if (checkState && isRemote) {
            AppBackgroundReceiver.sendTimerCommand(this, 2)
            getPresenter().resumeFromBackground()
            checkState = false
            activityState.put("checkState", checkState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_remote", isRemote)
        outState.putParcelable("media_info", mediaInfo)
        outState.putBoolean(KEY_IS_PLAY, isPlaying)
        outState.putBoolean(KEY_IS_PAUSE, isPaused)
        outState.putBoolean(KEY_IS_FIRST_ENTER, isFirstEnter)
    }

    override fun onSuccess() {
        loadingDialog?.dismiss()
        loadingDialog = null
        sendLoadingComplete()
    }

    override fun r0(url: String?, vararg objects: Any) {

    }

    override fun showError(i1: Int, s: String?, throwable: Throwable?) {
        // Socket and device Wi-Fi failures are only logged and never passed to the base error
        // display; any other throwable, including null, goes to super.
        when (throwable) {
            is SocketException, is SocketTimeoutException -> {
                logError(message = "showError", throwable = throwable)
            }
            is DeviceWifiException -> {
                logError(message = "showError", throwable = throwable)
            }
            else -> super.showError(i1, s, throwable)
        }
    }

    override fun showLoading(i1: Int, z: Boolean, i2: Int) {
        // A callback is registered only when z is true, and the dialog is shown only for code 31,
        // so the two are independent.
        if (z) {
            registerLoadingCallback(i2)
        }
        if (i1 == 31) {
            showLoadingDialog()
        }
    }

    override fun t(url: String?, vararg objects: Any) {

    }

    override fun T(url: String?, vararg objects: Any) {

    }

    override fun T0(url: String?, vararg objects: Any) {

    }

    /**
     * Marks playback as started; onDestroy relies on this flag to release the player, and
     * onConfigurationChanged relies on it to handle rotation.
     */
    override fun v0(url: String?, vararg objects: Any) {
        orientationUtils?.setEnable(false)
        isPlaying = true
    }

    override fun X1(url: String?, vararg objects: Any) {

    }

    override fun Y(url: String?, vararg objects: Any) {

    }

    override fun x(url: String?, vararg objects: Any) {

    }

    override fun z0(url: String?, vararg objects: Any) {

    }

    override fun b1(url: String?, vararg objects: Any) {

    }

    override fun c2(url: String?, vararg objects: Any) {

    }

    override fun d1(url: String?, vararg objects: Any) {

    }

    override fun h0(url: String?, vararg objects: Any) {

    }

    override fun R0(url: String?, vararg objects: Any) {

    }

    override fun j1(url: String?, vararg objects: Any) {

    }
}
