/*
 * Lets the user pick a range of up to 30 seconds from a local video, preview it on a loop, then
 * either trim it through the presenter or share it if it is too short to trim. onCreate reads the
 * DeviceFileInfo extra and builds the UI. onVideoUrl then reads metadata and decodes thumbnails on
 * an IO scope, while initData waits for that job before it starts playback on the main thread.
 * Range-bar drags and thumbnail scrolling both set startTime and endTime, which updateRange pushes
 * into the player seek, time labels, size estimate and position animator. The active flag makes
 * scroll and player callbacks do nothing until setup has finished, and presenter callbacks drive
 * the progress and loading dialogs and the final share.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.playback

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solleza.vantrue.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.media.crop.ExecuteProgress
import com.lornenex.app.lib.media.metadata.VideoMetadata
import com.lornenex.app.lib.media.metadata.YqMediaMetadataRetriever
import com.lornenex.app.lib.media.utils.MediaTimeUtils
import com.lornenex.pro.dvr.vantrue.base.BaseMVPActivity
import com.lornenex.pro.dvr.vantrue.bean.VideoEditInfo
import com.lornenex.pro.dvr.vantrue.databinding.ActVideoTrimBinding
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog
import com.lornenex.pro.dvr.vantrue.ui.dialog.ProgressDialog
import com.lornenex.pro.dvr.vantrue.widget.rangeview.RangeSeekBarView
import com.lornenex.app.lib.media.utils.ByteFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lornenex.pro.dvr.vantrue.utils.DisplayUtils
import com.lornenex.app.lib.device.module.share
import com.lornenex.pro.dvr.vantrue.mvp.preview.VideoTrimPresenter
import com.lornenex.pro.dvr.vantrue.mvp.preview.VideoTrimView
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Serves as the view of VideoTrimPresenter and as the listener for the range bar and the trim
 * progress dialog. The time fields below are in milliseconds.
 */
class VideoTrimAct : BaseMVPActivity<VideoTrimView, VideoTrimPresenter>(), VideoTrimView,
    RangeSeekBarView.OnRangeChangedListener, ProgressDialog.OnCancelListener,
    ProgressDialog.OnResultListener {
    private lateinit var videoTrimBinding: ActVideoTrimBinding
    private var fileInfo: DeviceFileInfo? = null
    /**
     * Milliseconds added for each thumbnail width of horizontal scroll, or 0 when the whole video
     * fits in the window. For a 90 s video it is (90000-30000)/(15-5) = 6000.
     */
    private var timePerPixel: Float = 0.0f
    private var startTime:Long = 0 //trim开始时间戳
    /**
     * Starts at 30 s and is replaced by the duration when the video is shorter.
     */
    private var endTime:Long = 30 * 1000 //trim结束时间戳
    /**
     * Length of the window that the range bar spans. It is 30 s unless the video is shorter, and
     * it converts bar fractions into times.
     */
    private var videoDuration:Long = 30 * 1000
    /**
     * Time offset from scrolling the thumbnail strip. It is added to both bar positions so the
     * selection can lie past the first window.
     */
    private var scrollOffset:Long = 0

    private var thumbnailWidth:Int = 0
    private var thumbnailHeight:Int = 0
    /**
     * Metadata and thumbnail work runs here. SupervisorJob stops one failing child from cancelling
     * the scope, and onDestroy cancels the scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var frameJob: Job? = null
    private lateinit var mThumbnailListAdapter: ThumbnailListAdapter
    /**
     * Set only after metadata, thumbnails and the player engine choice are done. Until then the
     * scroll listener and player callbacks return early.
     */
    private var active = false
    private var metadataRetriever: YqMediaMetadataRetriever? = null
    private var initJob: Job? = null

    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    /**
     * True when the duration is more than 5 whole seconds. It chooses between trimming and sharing
     * and decides whether the trim controls are shown.
     */
    private var canTrim = false
    /**
     * Holds the bit-rate estimate from updateSizeLabel and is passed into VideoEditInfo as its
     * size value.
     */
    private var estimatedSize = 0.0
    private var progressDialog: ProgressDialog? = null
    /**
     * Last playback position reported by onPlayProgress. onResume restarts from it.
     */
    private var lastProgress: Long = -1
    override fun createPresenter() = VideoTrimPresenter(this)

    /**
     * Hands results to onActivityResult, which passes RESULT_OK on and restarts playback.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResult(it)
        }

    override fun createContentView(): View {
        videoTrimBinding = ActVideoTrimBinding.inflate(layoutInflater)
        return videoTrimBinding.root
    }

    /**
     * Saved across recreation so that the first onResume does not restart the playback that
     * initData starts itself.
     */
    private var firstEnter = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The global player manager, play manager and cache are released before onVideoUrl picks a
        // play manager for this video.
        GSYVideoManager.releaseAllVideos()
        PlayerFactory.getPlayManager().release()
        CacheFactory.getCacheManager().release()
        savedInstanceState?.apply {
            firstEnter = getBoolean("is_first_enter")
        }
        // If this extra is missing, initData does nothing and the controls stay disabled.
        fileInfo = intent.getParcelableExtra("media_info")
        // setupListeners and setupThumbnails must run before initData, because the metadata
        // coroutine reads thumbnailWidth and fills the adapter.
        setupListeners()
        setupThumbnails()
        initData()
    }
    override fun onResume() {
        super.onResume()
        // A player still in a playing state is just resumed. Otherwise, on every entry after the
        // first, playback is started again from lastProgress.
        if(videoTrimBinding.videoPlayer.isInPlayingState) {
            videoTrimBinding.videoPlayer.onVideoResume()
        }else {
            if(firstEnter) {
                firstEnter = false
            }else{
                videoTrimBinding.videoPlayer.setSeekOnStart(lastProgress)
                videoTrimBinding.videoPlayer.startPlayLogic()
            }

        }
        resumeAnimation()
    }

    override fun onPause() {
        super.onPause()
        videoTrimBinding.videoPlayer.onVideoPause()
        pauseAnimation()
    }

    /**
     * Sizes the range bar, sets its minimum span and attaches the scroll listener that moves the
     * selection by scrollOffset. It is called once, on the main thread, from onVideoUrl.
     */
    private fun setupRangeView(totalWidth: Int) {

        val layoutParam = videoTrimBinding.rangeSeekBar.layoutParams
        layoutParam.width = totalWidth
        layoutParam.height = ViewGroup.LayoutParams.MATCH_PARENT
        videoTrimBinding.rangeSeekBar.layoutParams = layoutParam
        // 最短可选5秒
        videoTrimBinding.rangeSeekBar.setMinValueFactor(5000L.toFloat() / videoDuration)
        videoTrimBinding.rangeSeekBar.setOnRangeChangedListener(this)
        videoTrimBinding.thumbnailList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if(!active || !canTrim) return
                //当前滚动的像素距离
                val currentScroll = calcScrollPixels()
                //滚动的时间,时间戳(毫秒)
                scrollOffset = (currentScroll * timePerPixel / thumbnailWidth).toLong()

                // Bar positions are fractions of videoDuration. A left position of 0.2 over 30000,
                // plus 12000 of scroll, gives 18000.
                startTime =
                    videoTrimBinding.rangeSeekBar.leftPosition.times(videoDuration).toLong() + scrollOffset
                leftOffset = startTime;
                endTime =
                    videoTrimBinding.rangeSeekBar.rightPosition.times(videoDuration).toLong() + scrollOffset
                updateRange()
            }
        })
    }

    private var leftOffset = 0L
    /**
     * The scrolled distance is the index of the first fully visible item times the thumbnail
     * width, minus that item's left edge. Index 3, left 40 and width 216 give 608 px.
     */
    private fun calcScrollPixels(): Int {
        var layoutManager = videoTrimBinding.thumbnailList.layoutManager as LinearLayoutManager
        val index = layoutManager.findFirstCompletelyVisibleItemPosition()
        var firstItem: View? = layoutManager.findViewByPosition(index)
        return index * thumbnailWidth - firstItem!!.left
    }

    /**
     * Uses the same mapping as the scroll listener, so both paths add the same scrollOffset.
     * onRangeChanging is empty, so times change only when this callback fires.
     */
    override fun onRangeChanged(minValue: Float, maxValue: Float) {
        startTime = minValue.times(videoDuration).toLong() + scrollOffset
        endTime = maxValue.times(videoDuration).toLong() + scrollOffset
        updateRange()
    }

    override fun onRangeChanging(minValue: Float, maxValue: Float) {
    }

    private fun setupThumbnails() {
        // Five thumbnails fill the screen width. On a 1080 px screen each one is 216 px wide and
        // round(216/1.33) = 162 px high.
        thumbnailWidth = DisplayUtils.getScreenWidth() / frameDivisor
        thumbnailHeight = (thumbnailWidth / 1.33).roundToInt()
        var layoutParam = videoTrimBinding.trimParent.layoutParams
        layoutParam.height = thumbnailHeight
        layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT
        videoTrimBinding.trimParent.layoutParams = layoutParam
        // onVideoUrl fills the adapter one bitmap at a time.
        mThumbnailListAdapter = ThumbnailListAdapter(this, thumbnailWidth, thumbnailHeight)
        videoTrimBinding.thumbnailList.adapter = mThumbnailListAdapter
    }

    private fun setupListeners() {
        // soundOn starts selected and videoSizeOriginal is flipped from its layout state. The
        // click handlers keep each pair opposite.
        videoTrimBinding.soundOn.isSelected = true
        videoTrimBinding.videoSizeOriginal.isSelected = !videoTrimBinding.videoSizeOriginal.isSelected
        videoTrimBinding.soundOn.setOnClickListener { this.onToggleMuteClick(it) }
        videoTrimBinding.soundOff.setOnClickListener { this.onToggleAudioClick(it) }
        videoTrimBinding.videoSizeOriginal.setOnClickListener { this.onToggleQualityClick(it) }
        videoTrimBinding.videoSize720.setOnClickListener { this.onToggleFpsClick(it) }

        videoTrimBinding.toolbar.setNavigationOnClickListener { this.onBackClick(it) }
        videoTrimBinding.startTrimButton.setOnClickListener { this.onConfirmClick(it) }
        // The range bar and trim button do nothing until onVideoUrl has finished its metadata
        // setup.
        videoTrimBinding.rangeSeekBar.isEnabled = false
        videoTrimBinding.startTrimButton.isClickable = false
    }

    /**
     * Both sound buttons run the same flip of soundOff and set soundOn to its inverse, so clicking
     * either one swaps the selection. The size estimate is then recomputed with or without audio.
     */
    private fun onToggleMuteClick(view: View) {
        videoTrimBinding.soundOff.isSelected = !videoTrimBinding.soundOff.isSelected
        videoTrimBinding.soundOn.isSelected = !videoTrimBinding.soundOff.isSelected
        updateSizeLabel()
    }

    private fun onToggleAudioClick(view: View) {
        videoTrimBinding.soundOff.isSelected = !videoTrimBinding.soundOff.isSelected
        videoTrimBinding.soundOn.isSelected = !videoTrimBinding.soundOff.isSelected
        updateSizeLabel()
    }

    /**
     * Both size buttons flip videoSizeOriginal and set videoSize720 to the opposite, then
     * recompute the estimate.
     */
    private fun onToggleQualityClick(view: View) {
        videoTrimBinding.videoSizeOriginal.isSelected = !videoTrimBinding.videoSizeOriginal.isSelected
        videoTrimBinding.videoSize720.isSelected = !videoTrimBinding.videoSizeOriginal.isSelected
        updateSizeLabel()
    }

    private fun onToggleFpsClick(view: View) {
        videoTrimBinding.videoSizeOriginal.isSelected = !videoTrimBinding.videoSizeOriginal.isSelected
        videoTrimBinding.videoSize720.isSelected = !videoTrimBinding.videoSizeOriginal.isSelected
        updateSizeLabel()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Playback and the position animation pause first, so they stay still while the presenter
     * trims or shares.
     */
    private fun onConfirmClick(view: View) {
        videoTrimBinding.videoPlayer.onVideoPause()
        pauseAnimation()
        // Videos of 5 s or less skip trimming and go straight to sharing.
        if (canTrim) {
            val withAudio = videoTrimBinding.soundOn.isSelected
            val originVideoSize = videoTrimBinding.videoSizeOriginal.isSelected
            // Packs the sound and size choices, the full duration, the selected range and the
            // bit-rate estimate for the presenter.
            val editInfo = VideoEditInfo(
                withAudio,
                originVideoSize,
                duration,
                startTime,
                endTime,
                estimatedSize
            )
            presenter.trimVideo(fileInfo!!,editInfo)
        } else {
            presenter.shareVideo()
        }
    }

    private fun onActivityResult(result: ActivityResult) {

        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
        }
        // Playback restarts whatever the result code is.
        videoTrimBinding.videoPlayer.currentPlayer.startPlayLogic()
    }

    private fun initData() {
        fileInfo?.let {
            val videoPath = it.localPath
            // Assigns frameJob right away, so the coroutine below can join it.
            onVideoUrl(videoPath)
            // Playback starts on the main thread at least 600 ms later, once onVideoUrl has
            // finished. Any exception, including cancellation from onDestroy, is ignored.
            initJob = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO){
                try {
                    delay(600)
                    frameJob?.join()
                    withContext(Dispatchers.Main){
                        playVideoUrl(it.localPath)
                    }
                } catch (e: Exception) {
                    // 忽略异常
                }

            }
        }
    }

    private var videoRate: Long = 0
    private var audioRate: Long = 0
    private var duration:Long = 0
    private val frameDivisor: Int = 5

    /**
     * Reads the metadata, works out the window, thumbnail count and scroll scale, and shows either
     * the trim controls or the not-supported view. It then decodes thumbnails, chooses the player
     * engine and enables the controls. All of this runs on the IO scope, and UI changes switch to
     * Main.
     */
    private fun onVideoUrl(videoPath: String) {
        fileInfo?.localPath = videoPath
        frameJob = scope.launch {
            // 提取视频信息
            if (metadataRetriever == null) {
                metadataRetriever = YqMediaMetadataRetriever()
            }
            metadataRetriever?.let {
                try {
                    it.setDataSource(videoPath)
                    val metadata: VideoMetadata? = it.getMetadata()
                    // Missing keys fall back to 0. A zero duration leaves canTrim false and adds
                    // no thumbnails.
                    videoRate = metadata?.getLong("video_rate") ?: 0
                    audioRate = metadata?.getLong("audio_rate") ?: 0
                    duration = metadata?.getLong("duration") ?: 0
                    videoWidth = metadata?.getInt("video_width") ?: 0
                    videoHeight = metadata?.getInt("video_height") ?: 0
                    // A shorter video shrinks the window to its full length, while a longer one
                    // keeps the 30 s window.
                    if(duration<30000){
                        videoDuration = duration
                        endTime = duration
                    }
                    // Thumbnail count is duration over window, times five. 90 s gives 15, 40 s
                    // gives 6 (6.67 truncated), and any video up to 30 s gives 5.
                    var count = ((duration * 1.0f / (videoDuration* 1.0f)) *frameDivisor).toInt()
                    //每像素的时间
                    timePerPixel  = if(count-frameDivisor>0) (duration - videoDuration ) / (count - frameDivisor * 1.0f) else 0f
                    pixelScale = DisplayUtils.getScreenWidth() * 1.0f / (endTime-startTime);
                    // Spacing of the sampled frames in ms, with the first at 0. For a 90 s video
                    // with 15 thumbnails it is 90000/14 = 6428.
                    var interval = (duration - startTime) / (count - 1)
                    // A strip narrower than the screen sizes the bar to the strip; otherwise the
                    // bar fills its parent. At 1080 px, five 216 px thumbnails equal the screen
                    // width, so the MATCH_PARENT branch is taken.
                    var rangeViewWidth = count * thumbnailWidth
                    withContext(Dispatchers.Main) {
                        // Counts whole seconds: 5999 ms gives 5 and cannot be trimmed, while 6000
                        // ms gives 6.
                        canTrim = duration / 1000 > 5
                        videoTrimBinding.startTrimButton.setImageResource(if (canTrim) R.drawable.ic_album_file_trim else R.drawable.file_share)
                        if(canTrim){
                            videoTrimBinding.trimControl.visibility = View.VISIBLE
                            videoTrimBinding.trimNotSupport.visibility = View.GONE
                            if(rangeViewWidth < DisplayUtils.getScreenWidth()){
                                setupRangeView(rangeViewWidth)
                            }else{
                                setupRangeView(ViewGroup.LayoutParams.MATCH_PARENT)
                            }

                        }else{
                            videoTrimBinding.trimControl.visibility = View.GONE
                            videoTrimBinding.trimNotSupport.visibility = View.VISIBLE
                        }
                    }

                    if(canTrim){
                        // Each frame is decoded on IO and added on Main, in order. Cancellation is
                        // checked before each decode.
                        for (frameNumber in 0 until count) {
                            if(!this@launch.isActive) {
                                it.release()
                                break;
                            }
                            // interval is in ms and is multiplied by 1000 before it is passed to
                            // the retriever.
                            val currentTime = (frameNumber * interval * 1000)

                            val bitmap = it.getScaledFrameAtTime(
                                currentTime,
                                thumbnailWidth,
                                thumbnailHeight
                            )
                            withContext(Dispatchers.Main) {
                                mThumbnailListAdapter.addItem(bitmap)
                            }
                        }
                    }
                    it.release()

                    // 超高分辨率视频改用ijk播放
                    if (videoWidth >= 5184) {
                        GSYVideoType.disableMediaCodec()
                        GSYVideoType.enableMediaCodecTexture()
                        GSYVideoType.setRenderType(2)

                        val optionModels = java.util.ArrayList<VideoOptionModel>()
                        optionModels.add(
                            VideoOptionModel(
                                4,
                                "mediacodec",
                                0
                            )
                        )
                        optionModels.add(
                            VideoOptionModel(
                                4,
                                "mediacodec-auto-rotate",
                                1
                            )
                        )
                        optionModels.add(
                            VideoOptionModel(
                                4,
                                "overlay-format",
                                842225234
                            )
                        )
                        optionModels.add(
                            VideoOptionModel(
                                4,
                                "framedrop",
                                60
                            )
                        )
                        optionModels.add(
                            VideoOptionModel(
                                4,
                                "max-fps",
                                0
                            )
                        )
                        optionModels.add(
                            VideoOptionModel(
                                2,
                                "skip_loop_filter",
                                48
                            )
                        )
                        // The option list goes to the shared GSYVideoManager instance.
                        GSYVideoManager.instance().setOptionModelList(optionModels)

                        IjkPlayerManager.setLogLevel(6)
                        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)

                    }else{
                        GSYVideoType.enableMediaCodec()
                        GSYVideoType.enableMediaCodecTexture()
                        PlayerFactory.setPlayManager(SystemPlayerManager::class.java)
                    }
                    // From here on, the scroll listener and the player callbacks act on events.
                    active = true
                    withContext(Dispatchers.Main) {
                        if (canTrim) {
                            videoTrimBinding.rangeSeekBar.isEnabled = canTrim
                            updateRange()
                        }
                        // The button becomes clickable even when trimming is not possible, because
                        // it then shares the video.
                        videoTrimBinding.startTrimButton.isClickable = true
                    }
                } catch (e: Exception) {
                }finally {
                    it.release()
                }

            }
        }
    }
    /**
     * Type 31 opens the trim progress dialog, whose maximum is the selection length in whole
     * seconds (12.5 s gives 12). Type 63 shows a loading dialog that stays up for at least 1.5 s.
     */
    override fun showLoading(type: Int, openLoading: Boolean, descResId: Int) {
        when (type) {
            31 -> {
                val maxProgress = ((endTime - startTime) / 1000).toInt()
                progressDialog = ProgressDialog.newInstance(maxProgress)
                progressDialog?.setOnCancelListener(this)
                progressDialog?.setOnResultListener(this)
                progressDialog?.show(supportFragmentManager, ProgressDialog::class.java.name)
            }
            63 -> {
                loadingDialog = LoadingDialog.newInstance(-1, -1, R.string.external_network_not_available)
                loadingDialog?.setMinDisplayTime(1500L)
                loadingDialog?.setCallback(this)
                loadingDialog?.show(supportFragmentManager, LoadingDialog::class.java.name)
            }
        }
    }

    /**
     * Progress from the trim task is passed to the dialog unchanged.
     */
    override fun onProgress(progressInfo: ExecuteProgress) {
        progressDialog?.setProgress(progressInfo.progress)
    }

    /**
     * Shares the trimmed file if the presenter has one, otherwise the original. Playback is
     * released only before sharing a trimmed file.
     */
    override fun onSuccess() {
        loadingDialog?.dismiss()
        loadingDialog = null
        if(presenter.getTrimmedFile()==null){
            fileInfo?.let {
                it.share(this)
            }
        }else {
            //停止播放
            videoTrimBinding.videoPlayer.release()
            presenter.getTrimmedFile()?.let {
                it.share(this)
            }
        }
    }

    /**
     * Takes the same share path as onSuccess.
     */
    override fun onComplete() {
        onSuccess()
    }

    /**
     * Type 31 just closes the progress dialog. Other types let the loading dialog show success or
     * failure.
     */
    override fun hideLoading(type: Int, success: Boolean) {
        if (type == 31) {
            progressDialog?.dismiss()
        } else {
            if (success) {
                loadingDialog?.succeedLoading()
            } else {
                loadingDialog?.failLoading()
            }
        }
    }

    /**
     * Closes only the loading dialog.
     */
    override fun onCancel() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
    /**
     * Reports RESULT_OK to the caller and gives the source file info to the presenter so it can
     * save the result.
     */
    override fun onTrimFinish() {
        setResult(Activity.RESULT_OK)
        fileInfo?.let {
            presenter.saveTrimResult(it)
        }
    }

    /**
     * Cancelling the trim resumes the playback and animation that onConfirmClick paused.
     */
    override fun onTrimCancel() {
        presenter.cancelTrim()

        //继续播放视频
        videoTrimBinding.videoPlayer.onVideoResume()
        resumeAnimation()
    }

    /**
     * Cancelling the scope ends the thumbnail loop. The retriever is released by that coroutine and
     * the field is set to null.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelAnimation()
        initJob?.cancel()
        // Checked because onDestroy can run when setupThumbnails has not assigned the adapter.
        if (::mThumbnailListAdapter.isInitialized) {
            mThumbnailListAdapter.clear()
        }
        scope.coroutineContext.cancel()
        videoTrimBinding.videoPlayer.release()
        if (frameJob == null) metadataRetriever?.release()
        metadataRetriever = null
        fileInfo = null
    }

    /**
     * Stops the position marker and any running progress animator. startAnimation calls this
     * before it creates a new animator.
     */
    private fun cancelAnimation() {
        videoTrimBinding.position.clearAnimation()
        if(progressAnimator!=null && progressAnimator!!.isRunning){
            progressAnimator?.cancel()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateRange() {
        videoTrimBinding.videoPlayer.setHadSeekTouch(true)
        startAnimation()
        if(videoTrimBinding.videoPlayer.currentState==GSYVideoView.CURRENT_STATE_PAUSE){
            videoTrimBinding.videoPlayer.onVideoResume()
        }
        videoTrimBinding.startTime.text = MediaTimeUtils.formatTime((startTime / 1000.0f))
        videoTrimBinding.endTime.text = MediaTimeUtils.formatTime((endTime / 1000.0f)  )
        videoTrimBinding.totalTime.text =
            String.format(Locale.ENGLISH, "%.1fS", (endTime - startTime) / 1000.0f)
        videoTrimBinding.videoPlayer.seekTo(startTime)
        updateSizeLabel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_first_enter", firstEnter)
    }

    private fun updateSizeLabel() {
        GSYVideoManager.instance().setNeedMute(videoTrimBinding.soundOff.isSelected)
        // Muting also mutes the preview and drops the audio bit rate from the estimate.
        val audioBitRate = if (videoTrimBinding.soundOff.isSelected) 0L else audioRate
        val seconds = (endTime - startTime) / 1000
        val videoBitRate = videoRate + audioBitRate
        estimatedSize = if (videoTrimBinding.videoSizeOriginal.isSelected) {
            videoBitRate.toDouble()
        } else {
            // The 720 option scales the bit rate by the pixel ratio. For 1920x1080 that is
            // 921600/2073600 ≈ 0.444.
            videoBitRate * (1280 * 720 / (videoWidth * videoHeight).toDouble())
        }
        val withVideoBitRate: Double = estimatedSize
        // Bit rate times whole seconds, divided by 8. A rate of 8,000,000 over 10 s gives
        // 10,000,000 before formatting, and 9.9 s counts as 9.
        val referSize = (withVideoBitRate * seconds) / 8
        videoTrimBinding.fileSize.text = ByteFormatter.humanReadableBytes(referSize.toLong(), true).uppercase()
    }

    /**
     * Builds the player with a Glide thumbnail and callbacks, then starts it. Each callback
     * returns early until active is true.
     */
    private fun playVideoUrl(url: String) {
        var imageView = ImageView(this)
        Glide.with(this).load(url).fitCenter().into(imageView)
        val gsyVideoOptionBuilder = GSYVideoOptionBuilder().setUrl(url)
            .setThumbImageView(imageView)
            .setIsTouchWiget(true)
            .setIsTouchWigetFull(false)
            .setNeedShowWifiTip(false)
            .setCacheWithPlay(true)
            .setLooping(false)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onClickStop(url: String?, vararg objects: Any?) {
                    super.onClickStop(url, *objects)
                    if (!this@VideoTrimAct.active) return
                    cancelAnimation()
                }

                override fun onClickResume(url: String?, vararg objects: Any?) {
                    super.onClickResume(url, *objects)
                    if (!this@VideoTrimAct.active) return
                    // Makes startAnimation continue the marker from where it stopped, instead of
                    // starting from the left handle.
                    needsRestart = true
                    startAnimation()
                }
                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)
                    if (!this@VideoTrimAct.active) return
                    // When playback reaches the end, it starts again from the selection start.
                    videoTrimBinding.videoPlayer.setSeekOnStart(startTime)
                    videoTrimBinding.videoPlayer.startPlayLogic()
                }

                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    if (!this@VideoTrimAct.active) return
                    // Jumps to the selection start when it is past 0, and matches the mute state
                    // to the sound toggle.
                    if (startTime > 0) {
                        videoTrimBinding.videoPlayer.seekTo(startTime)
                    }
                    GSYVideoManager.instance().setNeedMute(videoTrimBinding.soundOff.isSelected)
                    startAnimation()
                }
            }).setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                onPlayProgress(
                    progress.toLong(),
                    secProgress.toLong(),
                    currentPosition.toLong(),
                    duration.toLong()
                )
            }
        gsyVideoOptionBuilder.build(videoTrimBinding.videoPlayer)
        videoTrimBinding.videoPlayer.startPlayLogic()

    }
    private var progressAnimator: ValueAnimator? = null

    private var pixelScale: Float = 0f
    /**
     * Moves the position marker linearly from the left handle to the right handle, in screen
     * pixels, over the selected time span in ms, so that it follows playback.
     */
    private fun startAnimation() {
        cancelAnimation()

        val params = (videoTrimBinding.position.layoutParams as FrameLayout.LayoutParams)

        val leftPixels = videoTrimBinding.rangeSeekBar.leftPosition * DisplayUtils.getScreenWidth();
        val rightPixels = videoTrimBinding.rangeSeekBar.rightPosition * DisplayUtils.getScreenWidth();


        // After a resume, the marker starts from its current margin and the duration shrinks by
        // the time that margin stands for. A margin of 540 on 1080 px, with a 30 s window and no
        // scroll, gives 15000, so with endTime 30000 it runs for 15000 ms.
        if(needsRestart){
            needsRestart = false
            val marginLeft = params.leftMargin.toFloat()
            val dragTime = (marginLeft / DisplayUtils.getScreenWidth() * videoDuration).toLong() + scrollOffset
            progressAnimator = ValueAnimator.ofInt(marginLeft.toInt(),rightPixels.toInt())
                .setDuration(endTime - dragTime)
        }else{
            progressAnimator = ValueAnimator.ofInt(leftPixels.toInt(), rightPixels.toInt()).setDuration(((endTime - startTime)))
        }
        progressAnimator?.interpolator = LinearInterpolator()
        progressAnimator?.addUpdateListener { animation ->
            leftOffset = (animation.animatedValue as Int).toLong()
            params?.leftMargin = (leftOffset).toInt()
            videoTrimBinding.position.layoutParams = params
        }
        progressAnimator?.start()
    }

    /**
     * Pausing keeps the animator's position so resumeAnimation can continue it. onPause, onResume,
     * onConfirmClick and onTrimCancel use this pair.
     */
    private fun pauseAnimation() {
        progressAnimator?.pause()
    }
    private fun resumeAnimation() {
        progressAnimator?.resume()
    }
    private var needsRestart = false

    /**
     * Called from the player's progress listener. It keeps playback looping inside the selection.
     */
    private fun onPlayProgress(
        progress: Long,
        secProgress: Long,
        currentPosition: Long,
        duration: Long
    ) {
        // Stored so onResume can restart from here.
        lastProgress = currentPosition;
        // 播放到截取终点后回到起点
        if (currentPosition >= endTime) {
            if (!active) return
            if (startTime == 0L) {
                // 起点为0时跳到1毫秒处
                videoTrimBinding.videoPlayer.seekTo(1)
            } else {
                videoTrimBinding.videoPlayer.seekTo(startTime)
            }
            // The marker restarts from the left handle along with the loop.
            startAnimation()
        }

    }
}
