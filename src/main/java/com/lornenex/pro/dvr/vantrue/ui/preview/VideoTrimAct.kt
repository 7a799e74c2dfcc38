/*
 * Shows a local video for trimming. A background coroutine reads bitrate and duration metadata and
 * fills a strip of thumbnails, and a second job starts playback only after that extraction has
 * finished. The user picks a window of at most 30 seconds with a range bar laid over the
 * thumbnails, and scrolling the strip shifts that window by offsetMs, so startMs and maxEndMs are
 * the bar fraction times totalMs plus offsetMs. A ValueAnimator moves an indicator across the bar
 * at playback speed, and the progress listener jumps back to the window start whenever playback
 * passes maxEndMs. The trim button hands the window and the audio/video choices to the presenter,
 * which reports back through showLoading, onTrimProgress, onTrimFinished and onSuccess; clips too
 * short to trim are only shared.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview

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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.OnDialogCancelListener
import com.bumptech.glide.Glide
import com.solleza.vantrue.R
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.media.crop.ExecuteProgress
import com.lornenex.app.lib.media.metadata.YqMediaMetadataRetriever
import com.lornenex.app.lib.media.utils.TimeFormatUtils
import com.lornenex.pro.dvr.vantrue.base.BaseMVPActivity
import com.lornenex.pro.dvr.vantrue.databinding.ActVideoTrimBinding
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog
import com.lornenex.pro.dvr.vantrue.ui.dialog.ProgressDialog
import com.lornenex.pro.dvr.vantrue.widget.rangeview.RangeSeekBarView
import format.FileSizeUtils
import g1.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import presenter.VideoTrimPresenter
import presenter.VideoTrimView
import share.MediaShareHelper
import util.ScreenUtils
import x0.c_2
import kotlin.math.roundToInt

/**
 * Acts as the presenter's view and as the listener for range-bar changes and for its own progress
 * and loading dialogs, so every dialog callback lands back here.
 */
class VideoTrimAct : BaseMVPActivity<VideoTrimView, VideoTrimPresenter>(), VideoTrimView,
    RangeSeekBarView.OnRangeChangeListener, ProgressDialog.OnProgressCancelListener,
    ProgressDialog.OnProgressCompleteListener,
    OnDialogCancelListener {

    private lateinit var binding: ActVideoTrimBinding

    /**
     * Comes from the "media_info" intent extra; loadVideoUrl overwrites its localPath with the
     * path being played.
     */
    private var deviceFile: DeviceFileInfo? = null

    /**
     * Selected window in milliseconds of the whole video. maxEndMs keeps its 30 s default only
     * until the metadata job replaces it with the real window length.
     */
    private var startMs: Long = 0
    private var maxEndMs: Long = 30 * 1000.toLong()

    /**
     * Restored from saved state; onResume skips replaying on the first resume, because loadVideo
     * starts playback itself.
     */
    private var isFirstEnter: Boolean = true
    /**
     * Last position reported by the progress listener, or -1 before any report. onResume restarts
     * playback from here.
     */
    private var lastProgressMs = -1L

    /**
     * The SupervisorJob lets one failed child leave the others running. onDestroy cancels the
     * whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var videoJob: Job? = null
    private var retriever: YqMediaMetadataRetriever? = null

    private var canTrim: Boolean = false

    private var animator: ValueAnimator? = null

    private var initJob:Job?= null
    /**
     * One-shot flag. When set, the next startAnimator continues from the indicator's current
     * margin instead of the left handle, then clears the flag.
     */
    private var pendingAnimStart = false

    private var progressDialog: ProgressDialog? = null
    private var loadingDialog: LoadingDialog? = null

    /**
     * Set only after every thumbnail is extracted. Player callbacks and scroll handling do nothing
     * until then, because durations and scaling are unknown before that point.
     */
    private var metadataReady: Boolean = false

    override fun createPresenter(): VideoTrimPresenter {
        return VideoTrimPresenter(this)
    }

    override fun createContentView(): View {
        binding = ActVideoTrimBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Video time spanned by the full width of the range bar: the shorter of the duration and 30 s.
     */
    private var totalMs = 30 * 1000.toLong()

    private var durationMs = 0L

    /**
     * Bits per second read from metadata, 0 if absent; updateDurationLabel uses them for the size
     * estimate.
     */
    private var videoRate = 0L
    private var audioRate = 0L

    /**
     * Runs on the IO scope. It reads the metadata, derives the window and scroll scaling, switches
     * the layout between trim and no-trim, then extracts thumbnails one by one and finally enables
     * the controls. The returned job is kept in videoJob so that loadVideoInfo can wait for it.
     */
    private fun loadVideoUrl(videoPath: String) {
        deviceFile?.let {
            it.localPath = videoPath
        }
        videoJob = scope.launch {
            if (retriever == null) {
                retriever = YqMediaMetadataRetriever()
            }
            val retriever = retriever ?: return@launch
            try {
                retriever.setDataSource(videoPath)
                val metadata = retriever.metadata
                videoRate = metadata?.getLong("video_rate") ?: 0
                audioRate = metadata?.getLong("audio_rate") ?: 0
                durationMs = metadata?.getLong("duration") ?: 0

                val total = if (durationMs >= 30 * 1000) {
                    30 * 1000.toLong()
                } else {
                    durationMs
                }
                // Number of thumbnails, so that thumbCount of them cover one window. For example,
                // 90 s with a 30 s window gives 5 * 3 = 15; a 20 s clip gives a 20 s window and 5.
                val frameSize = (thumbCount * (durationMs * 1f / (total * 1f))).toInt()
                totalMs = total
                maxEndMs = total
                // Milliseconds of video per thumbnail width scrolled. With 90 s and 15 frames:
                // (90000 - 30000) / (15 - 5) = 6000 ms. The strip cannot scroll when all frames
                // fit, so the value is 0 then.
                scrollScale = if (frameSize - thumbCount > 0) {
                    ((durationMs - totalMs).toFloat() / (frameSize - thumbCount).toFloat())
                } else {
                    0f
                }
                pixelsPerMs = (ScreenUtils.getScreenWidth() * 1f) / (maxEndMs - startMs)
                // Spacing between thumbnails, with startMs still 0 here. The first frame is at 0
                // and the last near the end; for 90 s and 15 frames this is 90000 / 14 = 6428 ms.
                val timeIntervalMs = (durationMs - startMs) / (frameSize - 1)
                // Total pixel width of all thumbnails. It is smaller than the screen when there
                // are fewer than thumbCount frames, and then the range bar is shrunk to cover only
                // the thumbnails.
                val thumbnailFactor = thumbWidth * frameSize
                withContext(Dispatchers.Main) {
                    // clips of five seconds or less can only be shared, not trimmed
                    canTrim = (durationMs / 1000) > 5
                    binding.btnTrim.setImageResource(
                        if (canTrim) R.drawable.ic_album_file_trim else R.drawable.file_share
                    )
                    if (canTrim) {
                        binding.layoutTrim.visibility = View.VISIBLE
                        binding.layoutNoTrim.visibility = View.GONE
                        if (thumbnailFactor < ScreenUtils.getScreenWidth()) {
                            setThumbnailWidth(thumbnailFactor)
                        } else {
                            setThumbnailWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                        }
                    } else {
                        binding.layoutTrim.visibility = View.GONE
                        binding.layoutNoTrim.visibility = View.VISIBLE
                    }
                }
                if (canTrim) {
                    for (i in 0 until frameSize) {
                        // Checked between frames so that cancelling the scope in onDestroy stops
                        // extraction early.
                        if (!isActive) {
                            retriever.release()
                            break
                        }
                        val timeMs = i * timeIntervalMs
                        val bitmap = retriever.getScaledFrameAtTime(
                            timeMs * 1000,
                            thumbWidth, thumbHeight
                        )
                        // Thumbnails are added one at a time on the main thread, so the strip
                        // fills while extraction continues.
                        withContext(Dispatchers.Main) {
                            thumbnailAdapter.addItem(bitmap)
                        }
                    }
                }
                retriever.release()
                metadataReady = true
                withContext(Dispatchers.Main) {
                    if (canTrim) {
                        binding.rangeSeekBar.setEnabled(canTrim)
                        refreshTimeLabels()
                    }
                    // initClicks makes the button unclickable; it becomes usable only once
                    // metadata and thumbnails are done.
                    binding.btnTrim.isClickable = true
                }
            } catch (e: Exception) {
            } finally {
                retriever.release()
            }
        }
    }

    /**
     * Called after every range change or strip scroll. It restarts the indicator, resumes a paused
     * player, rewrites the labels and seeks to the new start. For start 2000 and end 14500, the
     * duration label shows 12.5 rounded, which is "13S".
     */
    @SuppressLint("SetTextI18n")
    private fun refreshTimeLabels() {
        binding.videoPlayer.setHadSeekTouch(true)
        startAnimator()
        // 5: player is paused
        if (binding.videoPlayer.currentState == 5) {
            binding.videoPlayer.onVideoResume()
        }
        binding.tvStartTime.text = TimeFormatUtils.formatSeconds(startMs / 1000f)
        binding.tvEndTime.text = TimeFormatUtils.formatSeconds(maxEndMs / 1000f)
        binding.tvDuration.text = "${((maxEndMs - startMs) / 1000f).roundToInt()}S"
        binding.videoPlayer.seekTo(startMs)
        updateDurationLabel()
    }

    /**
     * Estimates the output size as bits per second times whole seconds divided by 8. For example,
     * compressed video with 128000 audio over 12500 ms gives (5000000 + 128000) * 12 / 8 =
     * 7,692,000 bytes. Muting drops the audio term to 0.
     */
    private fun updateDurationLabel() {
        c_2.D().v(binding.tvMuteAudio.isSelected)
        val audioRate = if (binding.tvMuteAudio.isSelected) {
            0L
        } else {
            this.audioRate
        }
        // compressed output is estimated at a fixed video bitrate
        val videoRate = if (binding.tvOriginalVideo.isSelected) {
            videoRate
        } else {
            5000000L
        }
        val totalSize = (videoRate + audioRate) * ((maxEndMs - startMs) / 1000) / 8
        val sizeText = FileSizeUtils.formatFileSize(totalSize,true)
        binding.tvFileSize.text = sizeText
    }

    /**
     * Set by initThumbnails to a fifth of the screen width, with height width / 1.33. On a 1080 px
     * screen this is 216 by 162.
     */
    private var thumbWidth: Int = 0
    private var thumbHeight: Int = 0
    /**
     * Must run before loadVideoUrl, which reads thumbWidth, thumbHeight and thumbnailAdapter;
     * onCreate keeps that order.
     */
    private fun initThumbnails() {
        thumbWidth = ScreenUtils.getScreenWidth() / thumbCount
        thumbHeight = (thumbWidth / 1.33).roundToInt()
        val currentVideoParams = binding.layoutThumbnail.layoutParams
        currentVideoParams.height = thumbHeight
        currentVideoParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.layoutThumbnail.layoutParams = currentVideoParams

        thumbnailAdapter = ThumbnailListAdapter(this, thumbWidth, thumbHeight)
        binding.rvThumbnail.adapter = thumbnailAdapter

    }

    /**
     * Builds the player with a Glide-loaded cover image and starts it. It is called only after
     * videoJob has finished, so metadataReady is normally already true. Every callback override
     * below acts only when metadataReady is set.
     */
    private fun loadVideo(url:String) {
        val imageView = ImageView(this)
        Glide.with(this)
            .load(url)
            .fitCenter()
            .into(imageView)
        GSYVideoOptionBuilder().setUrl(url)
            .setThumbImageView(imageView)
            .setIsTouchWiget(true)
            .setIsTouchWigetFull(false)
            .setNeedShowWifiTip(false)
            .setCacheWithPlay(true)
            .setLooping(false)
            .setVideoAllCallBack(object : e1.b_2() {
                override fun T(url: String?, vararg objects: Any?) {
                    super.T(url, *objects)
                    // Restarts from the window start instead of the beginning of the file.
                    if (metadataReady) {
                        binding.videoPlayer.setSeekOnStart(startMs)
                        binding.videoPlayer.startPlayLogic()
                    }
                }

                override fun c2(url: String?, vararg objects: Any?) {
                    super.c2(url, *objects)
                    if (metadataReady) {
                        cancelAnimator()
                    }
                }

                override fun v0(url: String?, vararg objects: Any?) {
                    super.v0(url, *objects)
                    if (metadataReady) {
                        // The seek is skipped when the window already starts at 0.
                        if (startMs > 0) {
                            binding.videoPlayer.seekTo(startMs)
                        }
                        c_2.D().v(binding.tvMuteAudio.isSelected)
                        startAnimator()
                    }
                }

                override fun X1(url: String?, vararg objects: Any?) {
                    super.X1(url, *objects)
                    if (metadataReady) {
                        // Makes the next startAnimator continue from the indicator's current
                        // margin instead of snapping back to the left handle.
                        pendingAnimStart = true
                        startAnimator()
                    }
                }
            })
            .setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                lastProgressMs = currentPosition
                // Keeps playback inside the selected window by jumping back to its start and
                // restarting the indicator whenever the end is passed.
                if (currentPosition >= maxEndMs && metadataReady) {
                    if (startMs == 0L) {
                        binding.videoPlayer.seekTo(1)
                    } else {
                        binding.videoPlayer.seekTo(startMs)
                    }
                    startAnimator()
                }
            }
            .build(binding.videoPlayer)
        binding.videoPlayer.startPlayLogic()
    }

    /**
     * Cancels the animator only if it is running, so a paused animator left by pauseAnimator is
     * cancelled only when it counts as running.
     */
    private fun cancelAnimator() {
        binding.viewProgressIndicator.clearAnimation()
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
    }

    /**
     * Used together with onVideoPause in onPause and on the trim click, so the indicator stops
     * wherever the player stops.
     */
    private fun pauseAnimator() {
        animator?.pause()
    }

    private fun resumeAnimator(){
        animator?.resume()
    }

    /**
     * Maps handle fractions to screen pixels and sets the duration to the window length in
     * milliseconds, so the indicator moves at playback speed. For example, on a 1080 px screen
     * with handles at 0.2 and 0.8 and a window of 6000..24000, it animates from 216 to 864 px over
     * 18000 ms.
     */
    private fun startAnimator() {
        cancelAnimator()
        val params: FrameLayout.LayoutParams = binding.viewProgressIndicator.layoutParams as FrameLayout.LayoutParams
        val startPosition = binding.rangeSeekBar.leftPosition * ScreenUtils.getScreenWidth()
        val endPosition = binding.rangeSeekBar.rightPosition * ScreenUtils.getScreenWidth()
        if (pendingAnimStart) {
            // continue from where the indicator currently is
            pendingAnimStart = false
            // Converts the indicator margin back into video time. A margin of 540 on a 1080 px
            // screen with totalMs 30000 and offsetMs 6000 gives 21000, so the remaining duration
            // is maxEndMs - 21000.
            val currentPosition =
                (params.leftMargin.toFloat() / ScreenUtils.getScreenWidth() * totalMs).toLong() + offsetMs
            animator = ValueAnimator.ofInt(params.leftMargin, endPosition.toInt())
                .setDuration(maxEndMs - currentPosition)
        } else {
            animator = ValueAnimator.ofInt(startPosition.toInt(), endPosition.toInt())
                .setDuration(maxEndMs - startMs)
        }
        animator?.interpolator = LinearInterpolator()
        animator?.addUpdateListener { animation ->
            updateMarginAnim(params, animation)
        }
        animator?.start()
    }

    private var currentOffset: Long = 0
    /**
     * Reassigning layoutParams is what makes the view re-lay out at the new left margin; changing
     * the field alone would not move it.
     */
    private fun updateMarginAnim(params: FrameLayout.LayoutParams, animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        currentOffset = value.toLong()
        params.leftMargin = currentOffset.toInt()
        binding.viewProgressIndicator.layoutParams = params
    }

    /**
     * Each audio or video option click flips the selection and sets its partner to the opposite,
     * so exactly one of each pair stays selected. Each click also refreshes the size estimate.
     */
    private fun initClicks() {
        binding.tvOriginalAudio.isSelected = true
        // Inverts whatever selection the layout declares for the original-video option.
        binding.tvOriginalVideo.isSelected = !binding.tvOriginalVideo.isSelected
        binding.tvOriginalAudio.setOnClickListener {
            binding.tvMuteAudio.isSelected = !binding.tvMuteAudio.isSelected
            binding.tvOriginalAudio.isSelected = !binding.tvMuteAudio.isSelected
            updateDurationLabel()
        }
        binding.tvMuteAudio.setOnClickListener {
            binding.tvMuteAudio.isSelected = !binding.tvMuteAudio.isSelected
            binding.tvOriginalAudio.isSelected = !binding.tvMuteAudio.isSelected
            updateDurationLabel()
        }
        binding.tvOriginalVideo.setOnClickListener {
            binding.tvOriginalVideo.isSelected = !binding.tvOriginalVideo.isSelected
            binding.tvCompressVideo.isSelected = !binding.tvOriginalVideo.isSelected
            updateDurationLabel()
        }
        binding.tvCompressVideo.setOnClickListener {
            binding.tvOriginalVideo.isSelected = !binding.tvOriginalVideo.isSelected
            binding.tvCompressVideo.isSelected = !binding.tvOriginalVideo.isSelected
            updateDurationLabel()
        }
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Playback and the indicator are paused before trimming or sharing. onProgressCancel
        // resumes both. canTrim only becomes true in loadVideoUrl, which runs only when deviceFile
        // is non-null.
        binding.btnTrim.setOnClickListener {
            binding.videoPlayer.onVideoPause()
            pauseAnimator()
            if (canTrim) {
                presenter.trimVideo(
                    deviceFile!!,
                    binding.tvOriginalAudio.isSelected,
                    binding.tvOriginalVideo.isSelected,
                    startMs,
                    maxEndMs
                )
            } else {
                presenter.shareVideo()
            }
        }

        // The range bar and trim button stay disabled until loadVideoUrl finishes its metadata and
        // thumbnail work.
        binding.rangeSeekBar.isEnabled = false
        binding.btnTrim.isClickable = false
    }

    /**
     * Thumbnails that span the full screen width. It also sets the thumbnail width and the frame
     * count ratio.
     */
    private val thumbCount = 5

    /**
     * offsetMs is the video time at the left edge of the scrolled strip. It is added to every
     * bar-fraction-to-time conversion.
     */
    private var scrollScale = 0f
    private var offsetMs = 0L
    private var pixelsPerMs = 0f

    /**
     * Returns the horizontal pixel scroll of the strip: the first fully visible item index times
     * thumbWidth, minus that item's left edge. For index 3, width 216 and left 40, this is 648 -
     * 40 = 608.
     */
    private fun getScrollYDistance(): Int {
        val manager = binding.rvThumbnail.layoutManager as LinearLayoutManager
        val position = manager.findFirstCompletelyVisibleItemPosition()
        val firstVisibleChildView = manager.findViewByPosition(position)
        return position * thumbWidth - firstVisibleChildView!!.left
    }

    override fun onRangeChanged(left: Float, right: Float) {
        // Converts the handle fractions to video time. For left 0.25, totalMs 30000 and offsetMs
        // 6000, startMs is 7500 + 6000 = 13500.
        startMs = (left * totalMs).toLong() + offsetMs
        maxEndMs = (right * totalMs).toLong() + offsetMs
        refreshTimeLabels()
    }

    /**
     * Only the final handle position is acted on, so labels and seeks are not redone while
     * dragging.
     */
    override fun onRangeChanging(left: Float, right: Float) {}

    /**
     * Called once from loadVideoUrl when trimming is possible. The minimum factor keeps the window
     * at least 5 s: 5000 / 30000 ≈ 0.167 of the bar. It also registers the range listener and the
     * strip scroll handler.
     */
    fun setThumbnailWidth(width: Int) {
        val currentVideoParams = binding.rangeSeekBar.layoutParams

        currentVideoParams.width = width
        currentVideoParams.height = -1
        binding.rangeSeekBar.layoutParams = currentVideoParams

        binding.rangeSeekBar.setMinValueFactor(5 * 1000f / totalMs)
        binding.rangeSeekBar.setOnRangeChangeListener(this)

        binding.rvThumbnail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!metadataReady || !canTrim) return
                val position = getScrollYDistance()
                // Pixel scroll is converted to milliseconds through scrollScale. For 608 px,
                // thumbWidth 216 and scrollScale 6000, offsetMs is 16888, and both window ends
                // shift by it.
                offsetMs = (scrollScale * position / thumbWidth).toLong()
                startMs = (binding.rangeSeekBar.leftPosition * totalMs).toLong() + offsetMs
                currentOffset = startMs
                maxEndMs = (binding.rangeSeekBar.rightPosition * totalMs).toLong() + offsetMs
                refreshTimeLabels()
            }
        })
    }

    /**
     * Code 31 opens a progress dialog sized to the window length in whole seconds. Code 63 shows a
     * network-unavailable message that dismisses itself after 1.5 s. Other codes show nothing.
     */
    override fun showLoading(code: Int, isShowTips: Boolean, duration: Int) {
        when (code) {
            31 -> {
                val progressTime = ((maxEndMs - startMs) / 1000).toInt()
                progressDialog = ProgressDialog.newInstance(progressTime).apply {
                    setOnProgressCancelListener(this@VideoTrimAct)
                    setOnProgressCompleteListener(this@VideoTrimAct)
                    show(supportFragmentManager, ProgressDialog::class.java.name)
                }
            }
            63 -> {
                loadingDialog = LoadingDialog.newInstance(-1, -1, R.string.external_network_not_available)
                loadingDialog?.setAutoDismissDelay(1500L)
                loadingDialog?.setOnDialogCancelListener(this)
                loadingDialog?.show(supportFragmentManager, LoadingDialog::class.java.name)
            }
        }
    }

    /**
     * Every code other than 31 is reported on the loading dialog, as success or failure.
     */
    override fun hideLoading(code: Int, isShowResult: Boolean) {
        if (code == 31) {
            progressDialog?.dismiss()
        } else {
            if (isShowResult) {
                loadingDialog?.showSuccess()
            } else {
                loadingDialog?.showFailure()
            }
        }
    }

    override fun onCancel() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onProgressComplete() {
        onSuccess()
    }

    /**
     * Shares the presenter's trimmed output when there is one, releasing the player first;
     * otherwise it shares the original device file.
     */
    override fun onSuccess() {
        loadingDialog?.dismiss()
        loadingDialog = null
        val sourceFile = presenter.getTrimmedFile()
        if (sourceFile == null) {
            deviceFile?.let {
                MediaShareHelper.shareMedia(it, this)
            }
        } else {
            binding.videoPlayer.release()
            sourceFile?.let {
                MediaShareHelper.shareMedia(it, this)
            }
        }
    }

    override fun onTrimProgress(progressInfo: ExecuteProgress) {
        progressDialog?.updateProgress(progressInfo.progress)
    }

    /**
     * RESULT_OK is set before handing the file to the presenter, so the launching screen sees
     * success even if sharing follows.
     */
    override fun onTrimFinished() {
        setResult(Activity.RESULT_OK)
        deviceFile?.let {
            presenter.handleTrimResult(it)
        }
    }

    /**
     * Undoes the pause done by the trim click, so playback and the indicator continue from where
     * they stopped.
     */
    override fun onProgressCancel() {
        presenter.cancelTrim()
        binding.videoPlayer.onVideoResume()
        resumeAnimator()
    }

    private lateinit var thumbnailAdapter: ThumbnailListAdapter
    /**
     * The order matters. initClicks disables the controls first, initThumbnails sets the sizes and
     * the adapter that loadVideoUrl needs, and loadVideoInfo starts the work last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        c_2.I()
        e_2.a().release()
        c1.a_2.a().release()
        savedInstanceState?.let {
            isFirstEnter = it.getBoolean("is_first_enter")
        }
        deviceFile = intent.getParcelableExtra("media_info")
        initClicks()
        initThumbnails()
        loadVideoInfo()
    }

    /**
     * loadVideoUrl assigns videoJob synchronously, so the second job always joins the right job.
     * It waits at least 600 ms, and until extraction has finished, before building the player on
     * the main thread. That job is outside scope, so onDestroy cancels it separately.
     */
    private fun loadVideoInfo() {
        deviceFile?.let {
            val localPath = it.localPath
            loadVideoUrl(localPath)
            initJob = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                try {
                    delay(600)
                    videoJob?.join()
                    withContext(Dispatchers.Main) {
                        loadVideo(localPath)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }


    public override fun onDestroy() {
        super.onDestroy()
        cancelAnimator()
        initJob?.cancel()
        if (::thumbnailAdapter.isInitialized) {
            thumbnailAdapter.clear()
        }
        // Stops the thumbnail loop at its next isActive check.
        scope.cancel()
        binding.videoPlayer.release()
        // A running extraction job releases the retriever itself when it ends.
        if (videoJob?.isCompleted != false) {
            retriever?.release()
        }
        retriever = null
        deviceFile = null
    }

    /**
     * Pauses the indicator together with the player so both resume from the same point.
     */
    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
        pauseAnimator()
    }

    /**
     * A player still in a playing state is simply resumed. Otherwise, after the first resume,
     * playback restarts at lastProgressMs. The animator is resumed in both cases.
     */
    override fun onResume() {
        super.onResume()
        if (binding.videoPlayer.isInPlayingState) {
            binding.videoPlayer.onVideoResume()
        } else {
            if (isFirstEnter) {
                isFirstEnter = false
            } else {
                binding.videoPlayer.setSeekOnStart(lastProgressMs)
                binding.videoPlayer.startPlayLogic()
            }
        }
        resumeAnimator()
    }

    /**
     * Passes a RESULT_OK from the launched screen on to this screen's caller, and restarts
     * playback whatever the result.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
            }
            binding.videoPlayer.currentPlayer.startPlayLogic()
        }

    /**
     * Persists the flag so a recreated activity keeps its first-resume handling.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_first_enter", isFirstEnter)
    }

}
