/*
 * Builds the preview fragment's controls once in init: the portrait layout is added to the root,
 * the player and the speed/altitude text go into its video container, and each button calls the
 * presenter or starts an activity. Record, snapshot and sound state live in fields.
 * refreshControls combines them with the SD card and loading state into the enabled flags, and
 * updateControls turns them into visibility. onConfigChanged hides most controls in landscape and
 * restores them through updateControls in portrait. pause and release stop the player and clear or
 * dispose the presenter's subscriptions.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.control

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.solleza.vantrue.R
import com.solleza.vantrue.wifi.live.view.YQLiveVideoView
import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo
import com.lornenex.pro.dvr.vantrue.bean.QualityInfo
import com.lornenex.pro.dvr.vantrue.databinding.FragLiveControlBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutLiveNormalBinding
import com.lornenex.pro.dvr.vantrue.ui.album.FileManagerAct
import com.lornenex.pro.dvr.vantrue.ui.device.DeviceSettingListAct
import com.lornenex.pro.dvr.vantrue.ui.preview.LivePreviewControlFrag

/**
 * The screen part of LivePreviewControlFrag: puts the live control layout into the fragment's
 * root, plays the stream in a YQLiveVideoView, turns the buttons into presenter calls, and keeps the
 * buttons' enabled/visible state and the overlays (recording, SD card, speed/altitude, size).
 * The enabled/visible setters only store; refreshControls/updateControls apply them.
 */
class LiveControl(private val frag: LivePreviewControlFrag, private val binding: FragLiveControlBinding) {

    /**
     * Inflated against liveControl for its layout parameters but not attached; init adds it.
     */
    private val normalBinding = LayoutLiveNormalBinding.inflate(frag.layoutInflater, binding.liveControl, false)
    /**
     * Created in code rather than in the layout and placed in the video container in init.
     */
    private val videoView = YQLiveVideoView(frag.requireContext())
    /**
     * Hidden until the first speed or altitude arrives.
     */
    private val arText = TextView(frag.requireContext()).apply {
        setTextColor(Color.WHITE)
        visibility = View.GONE
    }

    private var recordEnabled = true
    private var recordVisible = true
    private var snapshotEnabled = true
    private var soundVisible = true
    private var menuLoading = false
    private var recording = false
    /**
     * 0 means the card is ready; refreshControls enables record and snapshot only then.
     */
    private var sdStatus = 0
    /**
     * Set by setDataSource and read by isLive.
     */
    private var localStatus = 0
    private var speed = 0
    private var altitude = 0
    /**
     * Kept with the menu button's tag; the menu button's click does not read it.
     */
    private var menuOption: DeviceMenuOptionInfo? = null

    init {
        binding.liveControl.addView(normalBinding.root)
        normalBinding.flVideoContainer.addView(videoView, FrameLayout.LayoutParams(MATCH, MATCH))
        normalBinding.flVideoContainer.addView(
            arText,
            FrameLayout.LayoutParams(WRAP, WRAP, Gravity.BOTTOM or Gravity.START)
        )
        // This screen never offers a camera switch.
        normalBinding.btnChangeCamera.visibility = View.GONE
        normalBinding.btnBack.setOnClickListener { frag.requireActivity().onBackPressedDispatcher.onBackPressed() }
        normalBinding.btnLiveFull.setOnClickListener {
            // Only requests landscape; onConfigChanged then rebinds this button to toggle back.
            frag.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        normalBinding.btnRecordState.setOnClickListener { toggleRecord() }
        normalBinding.btnSnapshot.setOnClickListener { frag.presenter.takePicture() }
        normalBinding.btnAudioSwitch.setOnClickListener {
            // Passes the current selected state; the button changes only when setSoundEnabled is
            // called with the new state.
            frag.presenter.toggleSound(normalBinding.btnAudioSwitch.isSelected)
        }
        normalBinding.btnAlbum.setOnClickListener {
            val intent = Intent(frag.requireContext(), FileManagerAct::class.java)
            // The file manager is told to open the dashcam's files and reset its data.
            intent.putExtra("is_remote", true)
            intent.putExtra("reset_data", true)
            frag.startActivity(intent)
        }
        normalBinding.btnLiveMenu.setOnClickListener {
            frag.startActivity(Intent(frag.requireContext(), DeviceSettingListAct::class.java))
        }
    }

    /** The chosen live quality's name stands in the size label. */
    fun setQuality(quality: QualityInfo) {
        normalBinding.tvVideoSize.text = quality.name
    }

    fun setSoundEnabled(enabled: Boolean) {
        normalBinding.btnAudioSwitch.isSelected = enabled
    }

    /**
     * Only stored; takes effect at the next refreshControls, which setSdStatus, showMenuLoading
     * and clearPlayback run.
     */
    fun setRecordEnabled(enabled: Boolean) {
        recordEnabled = enabled
    }

    /**
     * Only stored; takes effect at the next updateControls.
     */
    fun setRecordVisible(visible: Boolean) {
        recordVisible = visible
    }

    fun setSoundVisible(visible: Boolean) {
        soundVisible = visible
        updateControls()
    }

    fun updateControls() {
        normalBinding.btnRecordState.visibility = if (recordVisible) View.VISIBLE else View.GONE
        normalBinding.btnAudioSwitch.visibility = if (soundVisible) View.VISIBLE else View.GONE
    }

    fun setZoomEnabled(enabled: Boolean) {
        normalBinding.btnLiveFull.isEnabled = enabled
    }

    fun setMicEnabled(enabled: Boolean) {
        normalBinding.btnAudioSwitch.isEnabled = enabled
    }

    fun setSnapshotEnabled(enabled: Boolean) {
        snapshotEnabled = enabled
    }

    /**
     * Record and snapshot need a ready SD card and no command under way.
     */
    fun refreshControls() {
        // E.g. sdStatus 1 (full) disables both buttons whatever the stored flags say, and so does
        // a running loading state.
        val ready = sdStatus == 0 && !menuLoading
        normalBinding.btnRecordState.isEnabled = recordEnabled && ready
        normalBinding.btnSnapshot.isEnabled = snapshotEnabled && ready
    }

    fun setPlayButtonEnabled(enabled: Boolean) {
        // The play-error button may be absent, in which case nothing changes.
        videoView.btnPlayError?.isEnabled = enabled
    }

    fun setDataSource(path: String, localStatus: Int) {
        this.localStatus = localStatus
        videoView.dataSource = path
    }

    fun startPlayer() {
        // Nothing plays without a source. Stopping first makes a second call restart the stream
        // rather than run on.
        if (!videoView.dataSource.isNullOrEmpty()) {
            videoView.stopPlay()
            videoView.startPlay()
        }
    }

    fun isPlaying(): Boolean = videoView.isPlaying()

    /** Live means the dashcam's stream (local status 0) is playing. */
    fun isLive(): Boolean = localStatus == 0 && isPlaying()

    fun stopPlayer() {
        videoView.stopPlay()
    }

    fun setRecording(isRecording: Boolean) {
        recording = isRecording
        normalBinding.btnRecordState.isSelected = isRecording
        normalBinding.ivRecordState.visibility = if (isRecording) View.VISIBLE else View.INVISIBLE
    }

    fun toggleRecord() {
        // Passes the current state; the button and dot change only when setRecording is called
        // with the new state.
        frag.presenter.toggleRecord(recording)
    }

    fun setMenuOption(option: DeviceMenuOptionInfo?) {
        menuOption = option
        // The option also goes into the menu button's tag, where other code can read it from the
        // view.
        normalBinding.btnLiveMenu.tag = option
    }

    fun setMenuVisible(visible: Boolean) {
        normalBinding.btnLiveMenu.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSpeed(speed: Int) {
        this.speed = speed
        showArInfo()
    }

    fun setAltitude(altitude: Int) {
        this.altitude = altitude
        showArInfo()
    }

    private fun showArInfo() {
        // The overlay shows on the first value, and the other value stays 0 until it is set, e.g.
        // setSpeed(60) alone shows "60 km/h  0 m".
        arText.visibility = View.VISIBLE
        arText.text = "$speed km/h  $altitude m"
    }

    /** Ends the busy state of the playback: its loading indicator goes and the buttons return. */
    fun clearPlayback() {
        // Clearing the flag before refreshControls lets record and snapshot be enabled again,
        // provided the card is ready.
        menuLoading = false
        videoView.hideLoading()
        refreshControls()
    }

    fun setSizeText(text: String) {
        normalBinding.tvVideoSize.text = text
    }

    /**
     * The SD card state: 0 ready, 1 full, 2 removed, 3 inserted, 4 abnormal.
     */
    fun setSdStatus(status: Int) {
        sdStatus = status
        // Status 3 shows no text, like 0, but refreshControls still disables record and snapshot
        // because only 0 counts as ready.
        normalBinding.tvRecordState.text = when (status) {
            1 -> frag.getString(R.string.sd_storage_full)
            2 -> frag.getString(R.string.sd_remove)
            4 -> frag.getString(R.string.sd_card_abnormal)
            else -> ""
        }
        refreshControls()
    }

    fun showMenuLoading() {
        // While loading, refreshControls disables record and snapshot.
        menuLoading = true
        videoView.showLoading()
        refreshControls()
    }

    fun hideMenuLoading() {
        // Same path as clearPlayback.
        clearPlayback()
    }

    fun exitFullscreen() {
        frag.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Fullscreen keeps only the picture and the exit button; portrait brings the buttons back.
     */
    fun onConfigChanged(newConfig: Configuration) {
        val land = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        val visibility = if (land) View.GONE else View.VISIBLE
        listOf(
            normalBinding.btnAlbum, normalBinding.btnBack, normalBinding.btnLiveMenu,
            normalBinding.btnSnapshot, normalBinding.tvTitle
        ).forEach { it.visibility = visibility }
        normalBinding.btnLiveFull.setImageResource(if (land) R.drawable.ic_live_full_exit else R.drawable.ic_live_full)
        // The listener is replaced on every change, so the button always requests the other
        // orientation.
        normalBinding.btnLiveFull.setOnClickListener {
            frag.requireActivity().requestedOrientation = if (land) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        if (land) {
            // Landscape hides record and audio whatever the stored flags say; portrait brings back
            // the stored visibility.
            normalBinding.btnRecordState.visibility = View.GONE
            normalBinding.btnAudioSwitch.visibility = View.GONE
        } else {
            updateControls()
        }
    }

    fun pause() {
        videoView.stopPlay()
        // clear disposes the current subscriptions but leaves the container usable after a resume.
        frag.presenter.mCompositeDisposable.clear()
    }

    fun release() {
        videoView.stopPlay()
        videoView.resetListener()
        // Unlike clear, dispose leaves the container disposed, and subscriptions added later are
        // disposed at once, so this comes last.
        frag.presenter.mCompositeDisposable.dispose()
    }

    companion object {
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
