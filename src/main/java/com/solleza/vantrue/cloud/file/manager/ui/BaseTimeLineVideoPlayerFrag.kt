/*
 * Abstract fragment base that hosts a timeline video player, sets it up with GSYVideoPlayer
 * options and callbacks, and hands data loading to a TimeLinePresenter. onCreate reads the device
 * IMEI from the activity intent. initViews builds the player options with this fragment as the
 * callback target and creates an OrientationUtils with rotation disabled. onLazyInitView then
 * passes the IMEI to the presenter. Lifecycle and visibility callbacks pause and resume the player
 * together with the orientation helper, and onPrepared sets isPlay, which gates
 * configuration-change handling; most of the other player callbacks are empty.
 */
package com.solleza.vantrue.cloud.file.manager.ui

import android.content.res.Configuration
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.solleza.vantrue.base.BaseViewBindingFrag
import com.solleza.vantrue.cloud.file.manager.mvp.file.TimeLinePresenter
import com.solleza.vantrue.cloud.file.manager.mvp.file.TimeLineView
import com.solleza.vantrue.cloud.file.manager.widget.TimeLinePlayer
import com.solleza.vantrue.factory.DeviceFactory
import com.solleza.vantrue.widget.AppToolbar
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import video.VideoManagerUtils
import callback.VideoCallBack

abstract class BaseTimeLineVideoPlayerFrag<B : ViewBinding?> : BaseViewBindingFrag<TimeLineView, TimeLinePresenter, B>(), TimeLineView, VideoCallBack {
    var mImei: String? = null
    /**
     * Becomes true in onPrepared and is never reset here, so configuration changes are forwarded
     * to the player only once playback has been prepared.
     */
    var isPlay: Boolean = false

    var mOrientationUtils: OrientationUtils? = null

    abstract val videoPlayer: TimeLinePlayer

    /**
     * The getter builds a new builder on every access, so each read starts from these defaults;
     * controls hide after 3000 ms, looping is off and the Wi-Fi tip is suppressed.
     */
    private val videoOptionBuilder: GSYVideoOptionBuilder
        get() = GSYVideoOptionBuilder()
            .setDismissControlTime(3000)
            .setShowFullAnimation(false)
            .setRotateWithSystem(true)
            .setLooping(false)
            .setNeedShowWifiTip(false)
            .setShowDragProgressTextOnSeekBar(true)

    override fun getToolbar(): AppToolbar? = null

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Registering this fragment as the callback target is what makes onPrepared,
        // onQuitFullscreen and the other overrides fire for this player.
        videoOptionBuilder.setVideoAllCallBack(this).build(videoPlayer)
        // Rotation starts disabled, and onPrepared disables it again once the video is ready.
        mOrientationUtils = OrientationUtils(_mActivity, videoPlayer).apply {
            setEnable(false)
        }
    }

    /**
     * Returns the player to portrait first; while still full screen, returns true to consume the
     * press instead of the base result.
     */
    override fun onBackPressedSupport(): Boolean {
        mOrientationUtils?.backToProtVideo()
        if (VideoManagerUtils.isFullScreen(requireContext())) {
            return true
        }
        return super.onBackPressedSupport()
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {
    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {
    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
    }

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onComplete(url: String?, vararg objects: Any?) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Before the first onPrepared the new configuration is not passed to the player at all.
        if (isPlay) {
            videoPlayer.onConfigurationChanged(_mActivity, newConfig, mOrientationUtils, true, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the "extra_imei" extra, which may be null; onLazyInitView asserts it is non-null,
        // so the hosting activity must supply it.
        mImei = _mActivity.intent.getStringExtra("extra_imei")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The orientation listener is released before the shared video manager is released.
        mOrientationUtils?.releaseListener()
        VideoManagerUtils.release()
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Lazy init runs after onCreate, so mImei has already been read from the intent here.
        presenter.initData(mImei!!)
    }

    override fun onP2pDisconnect(isRetry: Boolean) {
        super.onP2pDisconnect(isRetry)
        // Reconnects only when the disconnect asks for a retry; otherwise only the base handling
        // runs.
        if (isRetry) {
            DeviceFactory.reconnectDevice(requireContext(), deviceImei)
        }
    }

    override fun onPause() {
        super.onPause()
        // Marks the orientation helper as paused in step with pausing the video.
        mOrientationUtils?.setIsPause(true)
        videoPlayer.onVideoPause()
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        // Keeps automatic rotation off even after the video is ready to play.
        mOrientationUtils?.setEnable(false)
        isPlay = true
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        mOrientationUtils?.backToProtVideo()
    }

    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {}

    override fun onResume() {
        super.onResume()
        // Resumes only a player that was paused, so a player in any other state is left as it is.
        if (videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
            videoPlayer.onVideoResume()
        }
        mOrientationUtils?.setIsPause(false)
    }

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        mOrientationUtils?.setIsPause(true)
        videoPlayer.onVideoPause()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Unlike onResume, the orientation helper is unpaused only when a paused video is resumed.
        if (videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
            videoPlayer.onVideoResume()
            mOrientationUtils?.setIsPause(false)
        }
    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
    }

    override fun createPresenter(): TimeLinePresenter = TimeLinePresenter(requireActivity())

    fun reloadFileList() {
        // Reloading needs both the player's current camera location and the IMEI; if either is
        // null, nothing is requested.
        videoPlayer.cameraLocation?.let { location ->
            mImei?.let {
                presenter.reloadFileList(it, location)
            }
        }
    }

    companion object {
        private const val TAG = "BaseTimeLineVideoPlayer"
    }
}
