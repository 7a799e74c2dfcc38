/*
 * Plays device-side or local recordings on top of the GSYVideoPlayer standard player. Wide videos
 * go to the IJK decoder with an MDVRLibrary GL surface; other videos use the Exo2 or system
 * player. playFile configures the decoder, sets the source and starts a Glide thumbnail load whose
 * callbacks signal a lock condition. startPlay then tears down earlier playback, waits on that
 * condition on an IO coroutine and calls startPlayLogic on the main thread. The changeUiTo
 * overrides mirror the base control state onto a VideoViewContainer, while an optional
 * ArPlaybackController follows play, pause, seek and completion.
 */
package com.lornenex.pro.dvr.vantrue.widget.video

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.SeekBar

import com.asha.vrlib.MD360Director
import com.asha.vrlib.MD360DirectorFactory
import com.asha.vrlib.MDVRLibrary
import com.asha.vrlib.ViewConfig
import com.asha.vrlib.model.BarrelDistortionConfig
import com.asha.vrlib.model.MDPinchConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solleza.vantrue.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.MediaInfo
import com.lornenex.app.lib.vantrue.control.bean.ArInfo
import com.lornenex.pro.dvr.vantrue.bean.FileSupportInfo
import com.lordenor.lib.utils.LogManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.concurrent.withLock

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/**
 * Player view whose per-file state (fileInfo, arInfo, supportInfo, isHighResolution) is copied
 * into the fullscreen clone by cloneParams.
 */
class VantrueVideoView : StandardGSYVideoPlayer {

    companion object {
        const val TAG = "VantrueVideoView"
    }

    /**
     * Builds the MDVRLibrary at most once per glPlayer, and only when the render view's showView
     * is a VantrueGLSurfaceView; otherwise glPlayer stays null and the calls below do nothing.
     * addTextureView nulls glPlayer first, so each new render view gets a freshly built library.
     * Resume and the interactive-mode switch run on every call, even when the library already
     * existed.
     */
    private fun initGlPlayer() {
        if (glPlayer == null) {
            val vantrueGLSurfaceView = mTextureView?.showView
            if (vantrueGLSurfaceView != null && vantrueGLSurfaceView is VantrueGLSurfaceView) {
                glPlayer = MDVRLibrary.with(context)
                    .displayMode(101)
                    .interactiveMode(1)
                    .asVideo {
                        // The surface the library prepares for video is handed to the player as
                        // its display, so decoded frames reach the GL scene.
                        setDisplay(it)
                    }
                    .pinchConfig(MDPinchConfig().setMin(1f).setMax(8f).setDefaultValue(0.1f))
                    .pinchEnabled(true)
                    .directorFactory(object : MD360DirectorFactory() {
                        // Every director the library asks for, whatever its index, starts at pitch
                        // 90.
                        override fun createDirector(index: Int): MD360Director {
                            return MD360Director.builder().setPitch(90f).build()
                        }
                    })
                    .listenGesture {
                        // Taps on the GL surface go to the same UI toggle that the normal surface
                        // uses.
                        onClickUiToggle(it)
                    }
                    .projectionFactory(ViewConfig())
                    .barrelDistortionConfig(BarrelDistortionConfig().setDefaultEnabled(false).setScale(0.95f))
                    .build(vantrueGLSurfaceView)
            }
        }
        glPlayer?.onResume(context)
        glPlayer?.switchInteractiveMode(context, 2)
    }

    /**
     * Non-null only after addTextureView took the high-resolution path and the surface type
     * matched; destroyed on completion, on release and before each new texture view.
     */
    private var glPlayer: MDVRLibrary? = null

    /**
     * Notified after the base click handling, for every click this view receives.
     */
    var clickListener: View.OnClickListener? = null
    var fileInfo: DeviceFileInfo? = null
    /**
     * Set by playFile from the media width and copied by cloneParams; addTextureView reads it to
     * pick the render view.
     */
    var isHighResolution: Boolean = false
    var supportInfo: FileSupportInfo? = null
    /**
     * Created only through createPlaybackController, which first releases any previous instance,
     * so at most one exists per view.
     */
    private var playbackController: ArPlaybackController? = null
    private var arInfo: ArInfo? = null

    // init runs from the superclass constructor before this initializer, so the value it set is kept.
    var videoViewContainer: VideoViewContainer? = containerSetByInit()
    private fun containerSetByInit(): VideoViewContainer? = videoViewContainer
    /**
     * Used only outside fullscreen; fullscreen uses the menus of videoViewContainer instead.
     */
    private val bottomContainerLazy: BottomMenuContainer by lazy {
        BottomMenuContainer()
    }
    /**
     * Lazy so the same Runnable instance is posted by initCover and removed by
     * cancelProgressTimer; removeCallbacks only matches that identical instance.
     */
    private val coverTaskLazy: Runnable by lazy {
        Runnable {
            mStartButton.performClick()
        }
    }

    // 条件锁
    private val lock = ReentrantLock()
    /**
     * Paired with imageLoaded: markImageLoaded sets the flag and signals under the lock, and
     * waitForImageReady awaits until the flag is set.
     */
    private val imageCondition: Condition = lock.newCondition()
    private var imageLoaded = false

    // 统一管理Glide请求
    private val targetMap = mutableMapOf<String, Target<Drawable>>()

    /**
     * Reposts itself every 10 ms while mPostProgress is true, but refreshes progress only in the
     * playing or paused state.
     */
    private var progressRunnable: Runnable = object : Runnable {
        override fun run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                setTextAndProgress(0)
            }
            if (mPostProgress) {
                postDelayed(this, 10)
            }
        }
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getEnlargeImageRes(): Int = R.drawable.ic_live_full

    override fun getShrinkImageRes(): Int = R.drawable.ic_live_full_exit

    /**
     * The fullscreen clone is built with mIfCurrentIsFullscreen set and so inflates the landscape
     * layout.
     */
    override fun getLayoutId(): Int {
        return if (mIfCurrentIsFullscreen) {
            R.layout.vantrue_video_player_land1
        } else {
            R.layout.vantrue_video_player_normal1
        }
    }

    override fun init(context: Context?) {
        super.init(context)
        initVideoViewContainer()
    }

    /**
     * Cancelling first keeps at most one copy of progressRunnable queued.
     */
    override fun startProgressTimer() {
        cancelProgressTimer()
        mPostProgress = true
        postDelayed(progressRunnable, 10)
    }

    /**
     * Also drops a pending coverTaskLazy, so a delayed start-button click from initCover is lost
     * whenever the timer is cancelled.
     */
    override fun cancelProgressTimer() {
        mPostProgress = false
        removeCallbacks(progressRunnable)
        removeCallbacks(coverTaskLazy)
    }

    /**
     * In this group of overrides, fullscreen makes the container's controls follow the base
     * widgets, while normal mode leaves them as they are.
     */
    override fun changeUiToClear() {
        super.changeUiToClear()
        if (isIfCurrentIsFullscreen) {
            videoViewContainer?.hideControls()
        }
        Log.d(TAG, "changeUiToClear: ")
    }

    /**
     * Unlike the other clear states, normal mode explicitly shows the container controls here.
     */
    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        if (isIfCurrentIsFullscreen) {
            videoViewContainer?.hideControls()
        } else {
            videoViewContainer?.showControls()
        }
        Log.d(TAG, "changeUiToCompleteClear: ${mThumbImageViewLayout.visibility}")
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        if (isIfCurrentIsFullscreen) {
            videoViewContainer?.showControls()
        }
    }

    override fun changeUiToError() {
        super.changeUiToError()
        if (isIfCurrentIsFullscreen) {
            videoViewContainer?.showControls()
        }
    }

    /**
     * Shows the container controls and the bottom container in both modes.
     */
    override fun changeUiToNormal() {
        super.changeUiToNormal()
        videoViewContainer?.showControls()
        setViewShowState(mBottomContainer, VISIBLE)
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        if (isIfCurrentIsFullscreen) {
            videoViewContainer?.showControls()
        }
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        if (isIfCurrentIsFullscreen) {
            videoViewContainer?.hideControls()
        }
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        if (isIfCurrentIsFullscreen) {
            videoViewContainer?.showControls()
        }
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        if (isIfCurrentIsFullscreen) {
            videoViewContainer?.showControls()
        }
    }

    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
        if (isIfCurrentIsFullscreen) {
            videoViewContainer?.hideControls()
        }
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        if (isIfCurrentIsFullscreen) {
            videoViewContainer?.showControls()
        }
    }

    override fun clearThumbImageView() {
        super.clearThumbImageView()
        Log.d(TAG, "clearThumbImageView: ")
    }

    /**
     * Both players are cast without a check, so a player of another type throws
     * ClassCastException. supportInfo is applied before the bottom menu is rebuilt, and the clone
     * gets a fresh controller only when arInfo was copied; otherwise any controller it held is
     * released.
     */
    override fun cloneParams(from: GSYBaseVideoPlayer?, to: GSYBaseVideoPlayer?) {
        super.cloneParams(from, to)
        val fromView = from as VantrueVideoView
        val toView = to as VantrueVideoView
        toView.fileInfo = fromView.fileInfo
        toView.isHighResolution = fromView.isHighResolution
        toView.clickListener = fromView.clickListener
        toView.arInfo = fromView.arInfo
        toView.applySupportInfo(fromView.supportInfo)
        toView.updateBottomContainer()
        if (toView.arInfo != null) {
            toView.createPlaybackController()
        } else {
            toView.releaseController()
        }
    }

    /**
     * Replaces the base brightness dialog with the container's brightness layout, without calling
     * super.
     */
    override fun dismissBrightnessDialog() {
        videoViewContainer?.brightnessLayout?.visibility = GONE
    }

    fun getTextureViewHeight(): Int {
        return mTextureView.height
    }

    fun getTextureViewWidth(): Int {
        return mTextureView.width
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        if (isIfCurrentIsFullscreen) {
            videoViewContainer?.hideControls()
        }
    }

    /**
     * A failure in the base cover setup is swallowed. In the paused state only, the progress timer
     * stops and the start button is clicked 500 ms later.
     */
    override fun initCover() {
        try {
            super.initCover()
        } catch (e: Exception) {
            if (CURRENT_STATE_PAUSE == mCurrentState) {
                cancelProgressTimer()
                postDelayed(coverTaskLazy, 500)
            }
        }
    }

    /**
     * mSeekOnStart is set to -1 so that a later resetProgressAndTime clears the progress display.
     */
    override fun onAutoCompletion() {
        mSeekOnStart = -1
        super.onAutoCompletion()
        playbackController?.onComplete()
        glPlayer?.onDestroy()
    }

    /**
     * Clicks on the thumb view toggle the controls as a tap on the video does.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.thumb) {
            onClickUiToggle(null)
        }
        clickListener?.onClick(v)
    }

    override fun onClickUiToggle(e: MotionEvent?) {
        super.onClickUiToggle(e)
    }

    override fun onCompletion() {
        mSeekOnStart = -1
        super.onCompletion()
        playbackController?.onComplete()
        glPlayer?.onDestroy()
    }

    override fun onConfigurationChanged(context: Activity?, newConfig: Configuration?, orientationUtils: OrientationUtils?) {
        super.onConfigurationChanged(context, newConfig, orientationUtils)
        glPlayer?.onOrientationChanged(getContext())
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        super.onStartTrackingTouch(seekBar)
    }

    /**
     * Keeps the thumbnail visible over a new surface unless playback is already running.
     */
    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        mThumbImageViewLayout.visibility = if (isInPlayingState) INVISIBLE else VISIBLE
    }

    /**
     * A surface update means a frame was drawn, so a still-visible thumbnail is hidden.
     */
    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        val imageLayout = mThumbImageViewLayout
        if (imageLayout != null && imageLayout.visibility == VISIBLE) {
            imageLayout.visibility = INVISIBLE
        }
    }

    override fun prepareVideo() {
        super.prepareVideo()
    }

    /**
     * Any previous GL library is destroyed on both paths. The high-resolution path swaps in a
     * VantrueRenderView and attaches the GL library to it.
     */
    override fun addTextureView() {
        glPlayer?.onDestroy()
        glPlayer = null
        if (isHighResolution) {
            mTextureView = VantrueRenderView()
            mTextureView?.addView(context, mTextureViewContainer, mRotate, this, this, mEffectFilter, mMatrixGL, mRenderer, mMode)
            initGlPlayer()
        } else {
            super.addTextureView()
        }
    }


    /**
     * Besides the base release, removes the render views and zeroes the stored position, so a
     * later controller sync starts from 0.
     */
    override fun release() {
        super.release()
        if (mTextureViewContainer.childCount > 0) {
            mTextureViewContainer.removeAllViews()
        }
        mCurrentPosition = 0
        resetProgressAndTime()
        glPlayer?.onDestroy()
    }

    /**
     * Resets only when all three views exist and mSeekOnStart is -1, deferred 10 ms on the
     * current-time view. After completion (-1) the bars and times go to zero; after a drag seek
     * set seekOnStart to 30000, nothing is reset.
     */
    override fun resetProgressAndTime() {
        if(mProgressBar!=null&&mTotalTimeTextView!=null&&mCurrentTimeTextView!=null){
            if (mSeekOnStart == -1L) {
                mCurrentTimeTextView.postDelayed({
                    mProgressBar.progress = 0
                    mProgressBar.secondaryProgress = 0
                    mCurrentTimeTextView.text = CommonUtil.stringForTime(0)
                    mTotalTimeTextView.text =CommonUtil.stringForTime(0)
                    mBottomProgressBar?.let {
                        it.progress=0
                        it.secondaryProgress=0
                    }
                }, 10)
            }
        }
    }

    override fun resolveFullVideoShow(context: Context?, gsyBaseVideoPlayer: GSYBaseVideoPlayer?, frameLayout: FrameLayout?) {
        super.resolveFullVideoShow(context, gsyBaseVideoPlayer, frameLayout)
    }

    /**
     * When returning from fullscreen, the thumbnail is reloaded into this view's container and the
     * controller is rebuilt or released to match arInfo.
     */
    override fun resolveNormalVideoShow(oldF: View?, vp: ViewGroup?, gsyVideoPlayer: GSYVideoPlayer?) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        fileInfo?.let {
            loadThumbnail(it)
        }
        if (arInfo == null) {
            releaseController()
        } else {
            createPlaybackController()
        }
    }

    override fun resolveThumbImage(showImage: View?) {
        super.resolveThumbImage(showImage)
        Log.d(TAG, "resolveThumbImage: ")
    }

    /**
     * Long arithmetic: position 45000 ms of duration 90000 ms gives 100*45000/90000 = 50. A zero
     * duration divides by 1 instead of failing.
     */
    override fun setTextAndProgress(secProgress: Int, forceChange: Boolean) {
        val currentPosition = getCurrentPositionWhenPlaying()
        val duration = getDuration()
        var progress = 100 * currentPosition / (if (duration == 0L) 1L else duration)
        setProgressAndTime(progress, secProgress.toLong(), currentPosition, duration, forceChange)
    }

    /**
     * Visibility requests for mStartButton are ignored; all other views go to the base handling.
     */
    override fun setViewShowState(view: View?, visibility: Int) {
        if (view == mStartButton) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    /**
     * percent is a fraction, so 0.42 shows as 42 on the container's brightness bar.
     */
    override fun showBrightnessDialog(percent: Float) {
        if (videoViewContainer?.brightnessLayout?.visibility == GONE) {
            videoViewContainer?.brightnessLayout?.visibility = VISIBLE
        }
        videoViewContainer?.brightnessProgressBar?.progress = (percent * 100).toInt()
    }

    /**
     * A user drag to 25 on a 120000 ms video sets seekOnStart to 30000 and seeks the controller to
     * second 30.
     */
    override fun showDragProgressTextOnSeekBar(fromUser: Boolean, progress: Int) {
        super.showDragProgressTextOnSeekBar(fromUser, progress)
        if (fromUser && isShowDragProgressTextOnSeekBar) {
            seekOnStart = (getDuration() * progress) / 100
            val value = (getSeekOnStart() / 1000).toInt()
            playbackController?.seekTo(value)
        }
    }

    /**
     * The fullscreen clone has its own VideoViewContainer from init, so it loads the thumbnail
     * into that container.
     */
    override fun startWindowFullscreen(context: Context?, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer? {
        val videoPlayer = super.startWindowFullscreen(context, actionBar, statusBar) as VantrueVideoView?
        if (videoPlayer != null) {
            val fileInfo = videoPlayer.fileInfo
            if (fileInfo != null) {
                videoPlayer.loadThumbnail(fileInfo)
            }
        }
        return videoPlayer
    }

    /**
     * Once either axis moves past mThreshold, the progress timer is cancelled; the axis decides
     * whether the seek or the brightness/volume branch runs.
     */
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        val width = CommonUtil.getScreenWidth(context)
        val height = CommonUtil.getScreenHeight(context)
        if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
            cancelProgressTimer()
            if (absDeltaX >= mThreshold) {
                val deltaX = width - mDownX
                if (Math.abs(deltaX) > mSeekEndOffset) {
                    mChangePosition = false
                    mDownPosition = getCurrentPositionWhenPlaying()
                } else {
                    mShowVKey = true
                }
            } else {
                val deltaY = height - mDownY
                val tempDelta = Math.abs(deltaY)
                val noEnd = tempDelta > mSeekEndOffset
                // The first vertical move of a touch sets brightness mode, which also skips the
                // volume branch below.
                if (mFirstTouch) {
                    mBrightness = true
                    mFirstTouch = false
                }
                if (!mBrightness) {
                    mChangeVolume = false
                    mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                }
                mShowVKey = !noEnd
            }
        }
    }

    /**
     * Also keeps the controller in step with the button: playing resumes it, error leaves it
     * alone, and every other state pauses it. Nothing happens if mStartButton is not an
     * ImageButton.
     */
    override fun updateStartImage() {
        val startButton = mStartButton
        if (startButton is ImageButton) {
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    startButton.setBackgroundResource(R.drawable.ic_player_video_state_pause)
                    playbackController?.resume()
                }
                CURRENT_STATE_ERROR -> {
                    startButton.setBackgroundResource(R.drawable.video_click_error_selector)
                }
                else -> {
                    startButton.setBackgroundResource(R.drawable.ic_player_video_state_start)
                    playbackController?.pause()
                }
            }
        }
    }

    /**
     * Acts as a toggle: with no controller the info is stored and a controller built; with one, it
     * is released and arInfo cleared, whatever was passed.
     */
    fun setArInfo(arInfo: ArInfo) {
        if (playbackController == null) {
            this.arInfo = arInfo
            createPlaybackController()
        } else {
            releaseController()
            this.arInfo = null
        }
    }

    // 根据文件信息加载缩略图
    fun loadThumbnail(fileInfo: DeviceFileInfo) {
        imageLoaded = false
        val thumbnail = videoViewContainer?.thumbnailView ?: return
        val thumbnailUrl = if (fileInfo.thumbnailPath.isNullOrEmpty()) {
            if (fileInfo.absolutePath.isNullOrEmpty()) {
                fileInfo.localPath
            } else {
                "${fileInfo.absolutePath}?custom=1&cmd=4001"
            }
        } else {
            fileInfo.thumbnailPath
        }
        // 维护 Glide 请求
        targetMap[fileInfo.name] =
            Glide.with(this).load(thumbnailUrl).listener(object : RequestListener<Drawable> {
                // Returning false lets Glide still put the drawable into the thumbnail view.
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    // 图片加载成功
                    targetMap.clear()
                    markImageLoaded()
                    return false
                }

                // A failed load still signals, so startPlay does not stay blocked on a thumbnail
                // that never arrives.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    // 加载失败
                    targetMap.clear()
                    markImageLoaded()
                    return false
                }
            }).into(thumbnail)

        // 10 ms later, the thumb layout is made visible again if it is hidden and playback has not
        // started.
        thumbnail.postDelayed({
            if (mThumbImageViewLayout.visibility == INVISIBLE || mThumbImageViewLayout.visibility == GONE) {
                if(!isInPlayingState)
                mThumbImageViewLayout.visibility = VISIBLE
            }
        }, 10)
    }

    fun startGlPlayback() {
        glPlayer?.onPause(context)
    }

    fun showGlPlayer() {
        glPlayer?.onResume(context)
    }

    /**
     * signal wakes only one waiter; there is one per startPlay coroutine.
     */
    private fun markImageLoaded() {
        lock.withLock {
            imageLoaded = true
            imageCondition.signal()
        }
    }

    // 等待缩略图加载完成
    private fun waitForImageReady() {
        lock.lock()
        try {
            while (!imageLoaded) {
                try {
                    imageCondition.await(2, TimeUnit.SECONDS)
                } catch (e: InterruptedException) {
                    LogManager.instance.error(TAG, "图片加载超时")
                    return
                }
            }
            return
        } catch (e: Exception) {
        } finally {
            lock.unlock()
            imageLoaded = false
        }
    }

    // 停止和释放所有资源
    fun stopAndReleaseAll() {
        markImageLoaded()
        cancelProgressTimer()
        release()
        releaseVideos()
        PlayerFactory.getPlayManager().release()
        CacheFactory.getCacheManager().release()
        setViewShowState(mLoadingProgressBar, INVISIBLE)
    }

    // 释放播放控制器
    private fun releaseController() {
        playbackController?.syncPosition(-1)
        playbackController?.release()
        playbackController = null
    }

    // 释放GLPlayer
    fun releaseGlPlayer() {
        releaseController()
        glPlayer?.onDestroy()
    }

    // 更新播放控制器状态
    fun updateArOffset(offset: Int) {
        if (arInfo == null) return
        playbackController?.setOffset(offset)
    }

    // 清空VideoViewContainer
    fun clearVideoContainer() {
        videoViewContainer?.mapContainer?.removeAllViews()
    }

    // 设置标题和位置
    fun setTitleAndPosition(content: String, position: Int) {
        val titleTextView = videoViewContainer?.titleView
        titleTextView?.let {
            it.text = content
        }
        setPlayPosition(position)
    }

    /**
     * Returns the result of setUp. A width of 5760 selects the IJK path; a width of 3840 or a null
     * mediaInfo (read as 0) selects the standard path. The IJK option list is set on the global
     * manager only on the high-resolution path.
     */
    fun playFile(fileInfo: DeviceFileInfo, mediaInfo: MediaInfo?): Boolean {
        releaseController()
        isHighResolution = (mediaInfo?.width ?: 0) >= 5184
        GSYVideoType.setShowType(-4)
        if (isHighResolution) {
            GSYVideoType.disableMediaCodec()
            GSYVideoType.enableMediaCodecTexture()
            GSYVideoType.setRenderType(2)
            val msgs = mutableListOf<VideoOptionModel>()
            msgs.add(VideoOptionModel(4, "mediacodec", 0))
            msgs.add(VideoOptionModel(4, "mediacodec-auto-rotate", 1))
            msgs.add(VideoOptionModel(4, "overlay-format", 842225234))
            msgs.add(VideoOptionModel(4, "framedrop", 60))
            msgs.add(VideoOptionModel(4, "max-fps", 0))
            msgs.add(VideoOptionModel(2, "skip_loop_filter", 48))
            GSYVideoManager.instance().setOptionModelList(msgs)
            IjkPlayerManager.setLogLevel(6)
            PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
        } else {
            GSYVideoType.enableMediaCodec()
            GSYVideoType.enableMediaCodecTexture()
            // Remote files use the Exo2 manager. Files with a local path use the system player.
            PlayerFactory.setPlayManager(if (fileInfo.localPath.isNullOrEmpty()) Exo2PlayerManager::class.java else SystemPlayerManager::class.java)
        }
        // Resetting seekOnStart keeps a seek from the previous file out of the new one and lets
        // progress reset.
        seekOnStart = -1L
        this.fileInfo = fileInfo
        loadThumbnail(fileInfo)
        updateBottomContainer()
        // The render container is emptied so the next addTextureView starts from no child views.
        if ((mTextureViewContainer?.childCount ?: 0) > 0) {
            mTextureViewContainer.removeAllViews()
        }
        // A non-empty localPath wins over absolutePath, matching the player choice above.
        val path = if (fileInfo.localPath.isNullOrEmpty()) fileInfo.absolutePath else fileInfo.localPath
        LogManager.instance.debug(TAG, "播放地址：$path")
        setPlayTag(path)
        val setUp = setUp(path, false, null, fileInfo.name, true)
        mTitleTextView?.text = fileInfo.name
        return setUp
    }

    /**
     * A null info turns both mileage and watermark support off.
     */
    fun applySupportInfo(info: FileSupportInfo?) {
        this.supportInfo = info
        videoViewContainer?.setMileageSupport(supportInfo?.supportMileage ?: false)
        videoViewContainer?.setWatermarkSupport(supportInfo?.supportWatermark ?: false, isIfCurrentIsFullscreen)
    }

    fun showLoading() {
        setViewShowState(mLoadingProgressBar, VISIBLE)
    }

    /**
     * Fullscreen uses the container's own menus; normal mode fills the stubs through the lazily
     * created BottomMenuContainer. The local-file flag is true when localPath contains the package
     * name, ignoring case.
     */
    private fun updateBottomContainer() {
        fileInfo?.let {
            if (it.localPath.isNullOrEmpty()) {
                if (mIfCurrentIsFullscreen) videoViewContainer?.showDeviceFileMenu() else bottomContainerLazy.showDeviceFileMenu(fileInfo, videoViewContainer?.deviceFileMenuStub, this)
            } else {
                if (mIfCurrentIsFullscreen) {
                    videoViewContainer?.showLocalFileMenu(it.localPath.contains(context.packageName, true))
                } else bottomContainerLazy.showLocalFileMenu(fileInfo, videoViewContainer?.localFileMenuStub, this)
            }
        }
    }

    /**
     * The position is handed over in whole seconds: 12500 ms becomes 12.
     */
    private fun createPlaybackController() {
        releaseController()
        playbackController = ArPlaybackController(this)
        playbackController?.setArInfo(arInfo)
        val currentPosition = (this.mCurrentPosition / 1000).toInt()
        playbackController?.syncPosition(currentPosition)
    }

    /**
     * The back button leaves fullscreen through the fullscreen button, or finishes the host
     * activity in normal mode. The gesture detector is created in a post, after construction, and
     * a single tap toggles the controls only when no seek, volume or brightness gesture is active
     * and no error is shown.
     */
    private fun initVideoViewContainer() {
        videoViewContainer = VideoViewContainer(this, isIfCurrentIsFullscreen, this)
        videoViewContainer?.backButton?.setOnClickListener {
            if (isIfCurrentIsFullscreen) {
                mFullscreenButton?.performClick()
            } else {
                CommonUtil.getActivityContext(context).finish()
            }
        }
        post {
            gestureDetector = GestureDetector(context!!.applicationContext, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    touchDoubleUp(e)
                    return super.onDoubleTap(e)
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (!mChangePosition && !mChangeVolume && !mBrightness && mCurrentState != CURRENT_STATE_ERROR) {
                        onClickUiToggle(e)
                    }
                    return super.onSingleTapConfirmed(e)
                }
            })
        }
        val imageLayout = mThumbImageViewLayout
        // The thumbnail is shown in state -1, normal or error, that is, before any playback.
        if (imageLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            imageLayout.visibility = VISIBLE
        }
    }

    // 取消所有缩略图请求
    fun cancelImageRequests() {
        targetMap.forEach { (_, target) ->
            target?.request?.clear()
        }
        targetMap.clear()
    }

    /**
     * Only one map view is held; any previous one is removed first.
     */
    fun attachMapView(flMapContentView: View) {
        videoViewContainer?.mapContainer?.removeAllViews()
        videoViewContainer?.mapContainer?.addView(flMapContentView)
    }

    /**
     * Teardown and the loading indicator run on the caller's thread. The coroutine uses a new
     * scope not bound to the view, waits 600 ms and then for the thumbnail, and starts playback on
     * the main thread. Any exception, including cancellation, is swallowed; the returned Job lets
     * the caller cancel.
     */
    fun startPlay(): Job {
        // 停止播放并释放资源
        stopAndReleaseAll()
        // 显示加载状态
        showLoading()
        return CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            try {
                delay(600)
                waitForImageReady()
                withContext(Dispatchers.Main) {
                    startPlayLogic()
                }
            } catch (e: Exception) {
                // 忽略异常
            }
        }
    }
}
