/*
 * Plays a device video file in a player that a subclass supplies, and links that player to
 * orientation handling and the presenter. A subclass provides getPlayer and getVideoOptionBuilder
 * and calls initPlayerView, which builds the player with this activity as its callback. For remote
 * files, onPause runs a background check two seconds later and keeps the result in a preference
 * store. onResume then uses that result to reconnect, even if the activity was recreated in
 * between. An inactivity watch restarts its 30-minute timeout on every touch-down and shows a
 * ten-second dialog when it lapses.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.playback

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
import com.lornenex.pro.dvr.vantrue.ui.dialog.ProgressTimerDialog
import com.lornenex.pro.dvr.vantrue.widget.video.VantruePlayer
import com.lordenor.lib.utils.BaseUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observer
import com.lordenor.lib.cache.PreferenceStore
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.lornenex.pro.dvr.vantrue.mvp.preview.VideoPlayerPresenter
import com.lornenex.pro.dvr.vantrue.mvp.preview.VideoPlayerView
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.lornenex.pro.dvr.vantrue.utils.AppForegroundTracker
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

abstract class BaseVideoPlayerActivity<V : VantruePlayer> :
    BaseMVPActivity<VideoPlayerView, VideoPlayerPresenter>(),
    VideoPlayerView, VideoAllCallBack,
    ObservableOnSubscribe<Boolean>,
    ProgressTimerDialog.CountdownCallback {

    /**
     * Null until initOrientation runs, so every use goes through a null-safe call.
     */
    var orientationUtils: OrientationUtils? = null
    /**
     * True until the first onResume. It lets that first resume skip restartPlay, and it is carried
     * across recreation in the saved Bundle.
     */
    private var isFirstEnter: Boolean = true
    /**
     * Read only by onResume in this class: a resume after the first one, with this still false,
     * restarts playback.
     */
    var isPlayerViewInitComplete: Boolean = false

    /**
     * Set by onPrepared. It gates forwarding in onConfigurationChanged and the player release in
     * onDestroy.
     */
    var isPlay: Boolean = false

    var isPause: Boolean = false
    private var lastSeek = -1
    private var lastBufferSeek = -1
    private var lastDuration = -1
    private var lastIndex = -1
    /**
     * Comes from the intent or the saved Bundle. When true, isRxRegistered always returns true and
     * the pause/resume background check runs.
     */
    var isRemote: Boolean = false

    var mItem: DeviceFileInfo ?= null

    /**
     * The checkState flag is written 2 s after onPause, which can be after onSaveInstanceState has
     * run. So it is kept in this store and read back in onCreate rather than carried in the
     * Bundle.
     */
    private val mActivityState by lazy { PreferenceStore(BaseUtils.getContext(), "ACTIVITY_STATE") }

    var isLand = false

    /**
     * Set by the pause coroutine, then consumed and cleared by onResume.
     */
    private var checkIsConnect = false

    private val touchEvent = Channel<Boolean>()

    private var touchEmitter: ObservableEmitter<Boolean>? = null

    private var isChecking = false

    private var mScope: CoroutineScope ?= null
    /**
     * Holds the pending pause check. onResume cancels it, so a return within 2 s skips the check
     * entirely.
     */
    private var job: Job ?= null
    private var timeoutJob: Job ?= null
    private var countdownJob: Job ?= null

    private var timeoutDisposable: Disposable? = null
    private var countdownDisposable: Disposable? = null

    private var progressDialog: ProgressTimerDialog ?= null

    /**
     * Keys for the saved-instance Bundle; "is_remote" and "media_info" are written inline.
     */
    companion object {
        const val TAG = "BaseVideoPlayerActivity"
        const val KEY_IS_PLAY = "is_play_"
        const val KEY_IS_PAUSE = "is_pause_"
        const val KEY_IS_FIRST_ENTER = "is_first_enter"
    }

    /**
     * May return null, in which case initPlayerView builds nothing onto the player.
     */
    abstract fun getVideoOptionBuilder(): GSYVideoOptionBuilder?

    override fun getLoadingText(): String? {
        return presenter.loadingText()
    }

    /**
     * Both flags are fixed at true and passed to startWindowFullscreen and onConfigurationChanged.
     */
    val isFullscreenEnabled: Boolean
        get() = true

    val isAutoRotate: Boolean
        get() = true

    /**
     * Rotates to landscape first unless isLand is already 1, then opens the player's window
     * fullscreen.
     */
    private fun enterFullscreen() {
        if (orientationUtils?.isLand != 1) {
            orientationUtils?.resolveByClick()
        }
        getPlayer().startWindowFullscreen(this, isFullscreenEnabled, isAutoRotate)

    }

    /**
     * Leaving fullscreen restores portrait orientation.
     */
    override fun onQuitFullscreen(url: String?, vararg objects: Any) {
        orientationUtils?.backToProtVideo()
    }

    abstract fun getPlayer(): V

    override fun createPresenter(): VideoPlayerPresenter {
        return VideoPlayerPresenter(this)
    }

    /**
     * 开始播放回调
     */
    override fun onPrepared(url: String?, vararg objects: Any) {
        // Sensor rotation stays off after preparing. isPlay marks the player as live for later
        // config changes and for destroy.
        orientationUtils?.isEnable = false
        isPlay = true
    }

    /**
     * This and the following VideoAllCallBack methods are left empty; only onPrepared and
     * onQuitFullscreen react.
     */
    override fun onAutoComplete(url: String?, vararg objects: Any) {
    }

    override fun onStartPrepared(url: String?, vararg objects: Any) {
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any) {
    }

    override fun onClickStartError(url: String?, vararg objects: Any) {
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any) {
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any) {
    }

    override fun onClickSeekbar(url: String?, vararg objects: Any) {
    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any) {
    }

    override fun onClickResume(url: String?, vararg objects: Any) {
    }

    override fun onClickStop(url: String?, vararg objects: Any) {
    }

    override fun onComplete(url: String?, vararg objects: Any) {
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any) {
    }

    override fun onQuitSmallWidget(url: String?, vararg objects: Any) {

    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any) {

    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any) {

    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any) {
    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any) {
    }

    override fun onPlayError(url: String?, vararg objects: Any) {
    }

    override fun onClickStartThumb(url: String?, vararg objects: Any) {
    }

    override fun onClickBlank(url: String?, vararg objects: Any) {
    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation, the fields come from the Bundle and checkState from the store. A fresh
        // start reads the intent extras and clears the store, so a stale checkState from an
        // earlier instance cannot trigger a reconnect.
        if (savedInstanceState != null) {
            isRemote = savedInstanceState.getBoolean("is_remote")
            mItem = BundleCompat.getParcelable(savedInstanceState, "media_info", DeviceFileInfo::class.java)
            isPlay = savedInstanceState.getBoolean(KEY_IS_PLAY)
            isPause = savedInstanceState.getBoolean(KEY_IS_PAUSE)
            isFirstEnter = savedInstanceState.getBoolean(KEY_IS_FIRST_ENTER)
            checkIsConnect = mActivityState.get("checkState", false) as Boolean

        } else {
            mItem = IntentCompat.getParcelableExtra(intent, "media_info", DeviceFileInfo::class.java)
            isRemote = intent.getBooleanExtra("is_remote", false)
            mActivityState.clear()
        }
    }

    /**
     * checkIsConnect is not saved here because it already lives in mActivityState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_remote", isRemote)
        outState.putParcelable("media_info", mItem)
        outState.putBoolean(KEY_IS_PLAY, isPlay)
        outState.putBoolean(KEY_IS_PAUSE, isPause)
        outState.putBoolean(KEY_IS_FIRST_ENTER, isFirstEnter)
    }

    override fun onBackPressedSupport() {
        // Portrait is restored first. backFromWindowFull returns true when it closed a fullscreen
        // window, and that consumes the back press.
        orientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressedSupport()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Config changes reach the player only while it is prepared and not paused.
        if (isPlay && !isPause) {
            getPlayer().onConfigurationChanged(
                this,
                newConfig,
                orientationUtils,
                isFullscreenEnabled,
                isAutoRotate
            )
        }
    }

    override fun onResume() {
        super.onResume()
        isLand = orientationUtils?.isLand == 1
        // A non-first resume without a completed view init restarts playback. The first resume
        // only clears isFirstEnter.
        if (!isFirstEnter && !isPlayerViewInitComplete) {
            getPlayer().restartPlay()
        } else {
            isFirstEnter = false
        }
        orientationUtils?.isPause = false
        isPause = false
        job?.cancel()
        // Runs only if the last pause found the app in the background. Clearing the flag both in
        // memory and in the store gives one reconnect per trip to the background.
        if (checkIsConnect && isRemote) {
            AppBackgroundReceiver.sendTimerCommand(this, 2)
            presenter.reconnect()
            checkIsConnect = false
            mActivityState.put("checkState", false)
        }
    }

    /**
     * Rotation starts disabled; the fullscreen button goes through enterFullscreen.
     */
    open fun initOrientation() {
        orientationUtils = OrientationUtils(this, getPlayer()).apply {
            isEnable = false
        }
        getPlayer().fullscreenButton?.setOnClickListener {
            enterFullscreen()
        }
    }

    fun initPlayerView() {
        // initOrientation must run first, so that orientationUtils exists before the fullscreen
        // button can call enterFullscreen.
        initOrientation()
        val builder = getVideoOptionBuilder()
        val callback = builder?.setVideoAllCallBack(this)
        callback?.build(getPlayer())
    }

    override fun onPause() {
        super.onPause()
        orientationUtils?.isPause = true
        isPause = true
        // For remote files, after 2000 ms on IO, the coroutine records whether the app is in the
        // background and, if so, sends timer command 1. Any exception is swallowed, including the
        // cancellation from onResume's job.cancel().
        if (isRemote) {
            job = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                try {
                    delay(2000)
                    checkIsConnect = AppForegroundTracker.isInBackground()
                    mActivityState.put("checkState", checkIsConnect)
                    if (checkIsConnect) {
                        AppBackgroundReceiver.sendTimerCommand(
                            this@BaseVideoPlayerActivity,
                            1
                        )
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only if it was ever prepared. All Rx subscriptions and coroutines
        // are then disposed or cancelled.
        if (isPlay) {
            getPlayer().currentPlayer.release()
        }
        orientationUtils?.releaseListener()
        disposeTimeout()
        countdownDisposable?.dispose()
        lastSeek = -1
        lastBufferSeek = -1
        lastDuration = -1
        job?.cancel()
        lastIndex = -1
        timeoutJob?.cancel()
        countdownJob?.cancel()
        mScope?.cancel()
        timeoutJob = null
        countdownJob = null
        mScope = null
    }

    /**
     * Called when the countdown dialog is cancelled. It stops the countdown and starts a fresh
     * 30-minute watch. Example: cancelling at second 4 disposes the interval and subscribes anew.
     */
    override fun onCancel() {
        countdownDisposable?.dispose()
        if (isRxRegistered()) {
            startTimeoutWatch()
        }
    }

    fun disposeTimeout() {
        if (isRxRegistered()) {
            timeoutDisposable?.dispose()
        }
    }

    /**
     * Observable.create(this) calls this on each subscription. Each startTimeoutWatch therefore
     * replaces touchEmitter with the newest emitter.
     */
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        touchEmitter = emitter
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Each ACTION_DOWN emits an item, which resets the watch's timeout; the event is still
        // dispatched normally.
        if (ev?.action == MotionEvent.ACTION_DOWN && isRxRegistered()) {
            showControls()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun isRxRegistered(): Boolean {
        if (isRemote) return true
        return super.isRxRegistered()
    }

    /**
     * Does nothing until startTimeoutWatch has subscribed and set touchEmitter.
     */
    fun showControls() {
        touchEmitter?.onNext(true)
    }

    /**
     * The dialog is shown in onSubscribe, before the first tick. Ticks 0 to 9 arrive one second
     * apart and display as 1 to 10; after the tenth tick, at about 10 s, the stream completes and
     * the dialog is dismissed.
     */
    private fun showCountdownDialog() {
        Observable.interval(1, TimeUnit.SECONDS)
            .take(10)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    countdownDisposable = d
                    progressDialog = ProgressTimerDialog()
                    progressDialog?.setListener(this@BaseVideoPlayerActivity)
                    progressDialog?.show(supportFragmentManager, ProgressTimerDialog::class.java.name)
                }

                override fun onNext(t: Long) {
                    progressDialog?.setCountdown(t.toInt() + 1)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {
                    progressDialog?.dismiss()
                }

            })
    }

    /**
     * timeout raises TimeoutException when no item arrives within 30 minutes of subscribing or of
     * the previous touch. The created Observable never completes on its own, so only that error or
     * a dispose ends the watch.
     */
    fun startTimeoutWatch() {
        Observable.create(this)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.MINUTES)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    timeoutDisposable = d
                }

                override fun onNext(t: Boolean) {

                }

                override fun onError(e: Throwable) {
                    if (e is TimeoutException) {
                        showCountdownDialog()
                    } else {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {

                }
            })
    }

    override fun showError(code: Int, msg: String?, error: Throwable?) {
        // Socket, socket-timeout and device Wi-Fi errors send the user home through backHome; all
        // other errors use the default handling.
        when (error) {
            is SocketException, is SocketTimeoutException, is DeviceWifiException -> {
                backHome(fromInfo = "showError", e = error)
            }
            else -> super.showError(code, msg, error)
        }
    }
}
