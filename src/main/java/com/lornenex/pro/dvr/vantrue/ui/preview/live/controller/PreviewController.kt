/*
 * Places the portrait layout at init and inflates a landscape layout each time landscape is
 * entered, moving the single player and speed text between the two with attachVideo. liveData is
 * the last state received. setLiveDataInfo stores it, passes it to the presenter, restarts the
 * stream when needed and runs every redraw method. The extend-bar adapter is shared by both
 * layouts, and setGPSInfo rebuilds its buttons for the current orientation. onPause and release
 * stop the player and clear or dispose the presenter's subscriptions.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.live.controller

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.solleza.vantrue.R
import com.solleza.vantrue.wifi.live.view.YQLiveVideoView
import com.lornenex.app.lib.device.config.CmdCodeLorneNex
import com.lornenex.app.lib.device.module.DashcamMenuOptionInfo
import com.lornenex.pro.dvr.vantrue.bean.BUTTON_VIEW_TYPE_GRID_LAND
import com.lornenex.pro.dvr.vantrue.bean.BUTTON_VIEW_TYPE_GRID_PORTRAIT
import com.lornenex.pro.dvr.vantrue.bean.ExtendButtonInfo
import com.lornenex.pro.dvr.vantrue.bean.LivePreviewDataInfo
import com.lornenex.pro.dvr.vantrue.databinding.LayoutLiveLandBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutLiveNormalBinding
import com.lornenex.pro.dvr.vantrue.databinding.WifiLiveParentViewBinding
import com.lornenex.pro.dvr.vantrue.ui.album.FileManagerAct
import com.lornenex.pro.dvr.vantrue.ui.device.DeviceSettingListAct
import com.lornenex.pro.dvr.vantrue.ui.dialog.CtrlLiveQualityDialog
import com.lornenex.pro.dvr.vantrue.ui.preview.live.adapter.WiFiLiveExtendButtonListAdapter
import com.lornenex.pro.dvr.vantrue.ui.preview.live.wifi.WiFiLivePreviewAct
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener

/**
 * The Novatek live view's screen part: puts the portrait or landscape control layout into the
 * activity's root, plays the live stream in a YQLiveVideoView moved between the two, and turns the
 * buttons (record, snapshot, camera, audio, fullscreen, extend bar) into presenter calls and the
 * LivePreviewDataInfo into the overlays (recording, SD card, speed/altitude).
 */
class PreviewController(private val act: WiFiLivePreviewAct, private val binding: WifiLiveParentViewBinding) {

    /**
     * One player instance is moved between the portrait and landscape containers rather than
     * created again.
     */
    private val videoView = YQLiveVideoView(act)
    private val arText = TextView(act).apply {
        setTextColor(Color.WHITE)
        visibility = View.GONE
    }
    /**
     * One adapter serves both layouts; handleConfigurationChanged moves it between their lists.
     */
    private val extendAdapter = WiFiLiveExtendButtonListAdapter()
    private val normalBinding = LayoutLiveNormalBinding.inflate(act.layoutInflater, binding.liveControl, false)
    /**
     * Non-null only while in landscape; setGPSInfo and the redraw methods use it as the
     * orientation test.
     */
    private var landBinding: LayoutLiveLandBinding? = null

    /**
     * Null until the first setLiveDataInfo; the click handlers and redraws treat null as off or
     * not recording.
     */
    private var liveData: LivePreviewDataInfo? = null
    private var speed = 0
    private var altitude = 0

    init {
        binding.liveControl.addView(normalBinding.root)
        attachVideo(normalBinding.flVideoContainer)
        // Portrait shows the extend buttons in 4 columns.
        normalBinding.recyclerExtendedList.layoutManager = GridLayoutManager(act, 4)
        normalBinding.recyclerExtendedList.adapter = extendAdapter
        extendAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
                // The item at the clicked position goes to the activity.
                act.onExtendButtonClicked(extendAdapter.getDataList()[position])
            }
        })
        normalBinding.btnBack.setOnClickListener { act.onBackPressedSupport() }
        normalBinding.btnLiveFull.setOnClickListener { toLandscape() }
        normalBinding.btnAudioSwitch.setOnClickListener {
            // Passes the current audio state; the button changes only when new live data arrives.
            act.presenter.toggleAudio(liveData?.isAudioSwitch == true)
        }
        normalBinding.btnChangeCamera.setOnClickListener { act.presenter.switchCamera() }
        normalBinding.btnRecordState.setOnClickListener {
            act.presenter.toggleRecord(liveData?.isRecording == true)
        }
        normalBinding.btnSnapshot.setOnClickListener { act.presenter.takePicture() }
        normalBinding.btnAlbum.setOnClickListener {
            val intent = Intent(act, FileManagerAct::class.java)
            intent.putExtra("is_remote", true)
            intent.putExtra("reset_data", true)
            // Launched for a result, so the activity learns when the file manager closes.
            act.resultLauncher.launch(intent)
        }
        normalBinding.btnLiveMenu.setOnClickListener {
            act.resultLauncher.launch(Intent(act, DeviceSettingListAct::class.java))
        }
    }

    private fun attachVideo(container: FrameLayout) {
        (videoView.parent as? ViewGroup)?.removeView(videoView)
        (arText.parent as? ViewGroup)?.removeView(arText)
        container.addView(videoView, FrameLayout.LayoutParams(MATCH, MATCH))
        // The speed text sits bottom-start over the picture.
        container.addView(arText, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.BOTTOM or Gravity.START))
    }

    fun startLoading() {
        videoView.showLoading()
    }

    fun stopLoading() {
        videoView.hideLoading()
    }

    fun isPlaying(): Boolean = videoView.isPlaying()

    fun stopStream() {
        videoView.stopPlay()
    }

    /**
     * The stream starts (again) when the URL is new or nothing plays; every overlay is redrawn.
     */
    fun setLiveDataInfo(data: LivePreviewDataInfo) {
        val url = data.liveUrl
        liveData = data
        // The presenter gets the new state before the redraws below.
        act.presenter.setLiveData(data)
        // E.g. the same URL still playing is left alone, the same URL stopped is restarted, a new
        // URL replaces the old one, and a null or empty URL keeps whatever plays.
        if (!url.isNullOrEmpty() && (url != videoView.dataSource || !videoView.isPlaying())) {
            videoView.stopPlay()
            videoView.dataSource = url
            videoView.startPlay()
        }
        updateAudioSwitch()
        setControlBarsVisible()
        setGPSInfo()
        updateProCurveInfo()
        updateRecordingIcon(isPlaying())
    }

    fun getLiverDataInfo(): LivePreviewDataInfo? = liveData

    fun updateAudioSwitch() {
        normalBinding.btnAudioSwitch.isSelected = liveData?.isAudioSwitch == true
    }

    /**
     * Camera switching needs a second camera; recording and snapshots need a ready SD card.
     */
    fun setControlBarsVisible() {
        val data = liveData ?: return
        // E.g. cameraCount 2 shows the switch button; 1 or 0 hides it.
        normalBinding.btnChangeCamera.visibility = if (data.cameraCount > 1) View.VISIBLE else View.GONE
        val cardReady = data.sdCardState == 0
        // Only state 0 enables record and snapshot, and only the portrait buttons are touched
        // here.
        normalBinding.btnRecordState.isEnabled = cardReady
        normalBinding.btnSnapshot.isEnabled = cardReady
        normalBinding.btnRecordState.isSelected = data.isRecording
    }

    fun setSpeed(speed: Int) {
        this.speed = speed
        updateSpeedInfo()
    }

    fun setAltitude(altitude: Int) {
        this.altitude = altitude
        updateSpeedInfo()
    }

    /**
     * Redraws the AR button of the extend bar and shows the speed overlay only while AR is on.
     */
    fun setGPSInfo() {
        val data = liveData
        val land = landBinding != null
        // The AR button appears only when the dashcam supports AR, and its icon shows the switch
        // state in the current orientation.
        val buttons = if (data?.isSupportAr == true) {
            listOf(
                ExtendButtonInfo(
                    CMD_AR,
                    if (data.isArSwitch) {
                        if (land) R.drawable.ic_ar_enable_land else R.drawable.ic_ar_enable
                    } else {
                        if (land) R.drawable.ic_ar_disable_land else R.drawable.ic_ar_disable
                    },
                    if (land) BUTTON_VIEW_TYPE_GRID_LAND else BUTTON_VIEW_TYPE_GRID_PORTRAIT,
                    data.isArSwitch
                )
            )
        } else {
            emptyList()
        }
        // The quality button is always present and always last, e.g. AR supported gives [AR,
        // quality], otherwise [quality].
        val quality = ExtendButtonInfo(CMD_LIVE_QUALITY, R.drawable.ic_live_quality, if (land) BUTTON_VIEW_TYPE_GRID_LAND else BUTTON_VIEW_TYPE_GRID_PORTRAIT)
        extendAdapter.setDataList(buttons + quality)
        // The overlay follows the AR switch just redrawn.
        updateSpeedInfo()
    }

    fun updateSpeedInfo() {
        val arOn = liveData?.isArSwitch == true
        arText.visibility = if (arOn) View.VISIBLE else View.GONE
        // Speed and altitude are stored even while AR is off, so turning it on shows the latest
        // values.
        if (arOn) arText.text = "$speed km/h  $altitude m"
    }

    /**
     * The SD card state under the picture (as WiFiLivePreviewAct sets it): nothing when the card
     * is ready.
     */
    fun updateProCurveInfo() {
        // E.g. state 2 shows no text, yet setControlBarsVisible still disables record and snapshot
        // because only 0 counts as ready. Both layouts get the same text.
        val text = when (liveData?.sdCardState) {
            1 -> act.getString(R.string.sd_storage_full)
            3 -> act.getString(R.string.sd_remove)
            4 -> act.getString(R.string.sd_card_abnormal)
            else -> ""
        }
        normalBinding.tvRecordState.text = text
        landBinding?.tvRecordState?.text = text
    }

    /**
     * The recording dot shows while the dashcam records and the stream plays.
     */
    fun updateRecordingIcon(show: Boolean) {
        // Both conditions are needed: the dashcam records and the caller says the stream plays.
        val visibility = if (show && liveData?.isRecording == true) View.VISIBLE else View.INVISIBLE
        normalBinding.ivRecordState.visibility = visibility
        landBinding?.ivRecordState?.visibility = visibility
        normalBinding.btnRecordState.isSelected = liveData?.isRecording == true
    }

    fun stopPreview() {
        videoView.stopPlay()
        // Also drops the player's listeners, unlike pausePreview, which only stops.
        videoView.resetListener()
    }

    fun pausePreview() {
        videoView.stopPlay()
    }

    /**
     * Restarts the stream from the last URL and redraws the overlays.
     */
    fun refreshPreviewState() {
        // Goes through setLiveDataInfo, so with an unchanged URL the stream restarts only if it
        // has stopped. Nothing happens before the first live data.
        liveData?.let { setLiveDataInfo(it) }
    }

    /**
     * An extend-bar button: the AR button opens or closes the speed/altitude overlay on the dashcam;
     * the quality button lists the dashcam's live qualities and sets the one chosen.
     */
    fun voiceControl(data: ExtendButtonInfo) {
        when (data.cmd) {
            // isSelected mirrors the AR switch set in setGPSInfo, so the request is for the
            // opposite, e.g. AR on sends false.
            CMD_AR -> act.presenter.setArSwitch(!data.isSelected)
            // The presenter delivers the option list and the current one, and the index of the
            // chosen option is sent back.
            CMD_LIVE_QUALITY -> act.presenter.loadLiveQuality { options, current ->
                CtrlLiveQualityDialog.create(options, current).apply {
                    setOnQualitySelectedListener(object : CtrlLiveQualityDialog.OnQualitySelectedListener {
                        override fun onQualitySelected(item: DashcamMenuOptionInfo) {
                            act.presenter.ctrlLiveQuality(item.index)
                        }
                    })
                }.show(act.supportFragmentManager, CtrlLiveQualityDialog.TAG)
            }
        }
    }

    fun toPortrait() {
        act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun toLandscape() {
        act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Landscape shows the fullscreen layout over the portrait one; the player moves along.
     */
    fun handleConfigurationChanged(newConfig: Configuration) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Reused only while already in landscape; returning to portrait drops it, so each new
            // landscape inflates a fresh layout.
            val land = landBinding ?: LayoutLiveLandBinding.inflate(act.layoutInflater, binding.liveControl, false).also {
                landBinding = it
                it.btnLiveFull.setImageResource(R.drawable.ic_live_full_exit)
                it.btnLiveFull.setOnClickListener { toPortrait() }
                // Landscape lists the extend buttons in one column.
                it.recyclerExtendedList.layoutManager = LinearLayoutManager(act)
            }
            // The portrait layout is hidden, not removed, and shows again on return.
            normalBinding.root.visibility = View.GONE
            // The parent check stops a second add when landscape is reported twice.
            if (land.root.parent == null) binding.liveControl.addView(land.root)
            land.recyclerExtendedList.adapter = extendAdapter
            attachVideo(land.flVideoContainer)
        } else {
            landBinding?.let {
                // The adapter is detached before the layout goes, so only the portrait list holds
                // it.
                it.recyclerExtendedList.adapter = null
                binding.liveControl.removeView(it.root)
            }
            landBinding = null
            normalBinding.root.visibility = View.VISIBLE
            normalBinding.recyclerExtendedList.adapter = extendAdapter
            attachVideo(normalBinding.flVideoContainer)
        }
        // Rebuilt after the switch so that icons and view types match the new orientation and the
        // new layout gets the text and dot.
        setGPSInfo()
        updateProCurveInfo()
        updateRecordingIcon(isPlaying())
    }

    fun onPause() {
        videoView.stopPlay()
        // clear keeps the container usable after a resume; release disposes it for good.
        act.presenter.mCompositeDisposable.clear()
    }

    fun release() {
        videoView.stopPlay()
        videoView.resetListener()
        act.presenter.mCompositeDisposable.dispose()
    }

    companion object {
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT

        /** The extend bar's AR button. */
        private const val CMD_AR = "ar"

        /** The extend bar's live quality button. */
        private const val CMD_LIVE_QUALITY = CmdCodeLorneNex.CMD_GET_LIVE_RESOLUTION_RATIO
    }
}
