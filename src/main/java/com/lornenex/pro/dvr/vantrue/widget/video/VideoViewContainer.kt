package com.lornenex.pro.dvr.vantrue.widget.video

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.solleza.vantrue.R

/**
 * The views of one VantrueVideoView layout (normal or full screen) that the player drives beside
 * GSY's own: back, title, thumbnail, map frame, brightness box, the menu stubs of the normal
 * layout and the buttons whose clicks go to the given listener.
 */
class VideoViewContainer(view: View, private val isFullscreen: Boolean, clickListener: View.OnClickListener) {

    val backButton: ImageButton? = view.findViewById(R.id.btn_back)
    val titleView: TextView? = view.findViewById(R.id.title)
    val thumbnailView: ImageView? = view.findViewById(R.id.iv_thumbnail)
    val mapContainer: FrameLayout? = view.findViewById(R.id.fl_map_content)
    val brightnessLayout: View? = view.findViewById(R.id.app_video_brightness_box)
    val brightnessProgressBar: ProgressBar? = view.findViewById(R.id.brightness_progressBar)
    val deviceFileMenuStub: ViewStub? = view.findViewById(R.id.vs_album_remote)
    val localFileMenuStub: ViewStub? = view.findViewById(R.id.vs_album_local)

    private val topControl: View? = view.findViewById(R.id.top_control)
    private val arButton: ImageButton? = view.findViewById(R.id.btn_ar_view)
    private val mileageButton: ImageButton? = view.findViewById(R.id.btn_mileage_export)
    private val fileActionButton: ImageButton? = view.findViewById(R.id.btn_file_action)
    private val fileDeleteButton: ImageButton? = view.findViewById(R.id.btn_file_del)

    init {
        listOf(R.id.btn_previous, R.id.btn_next, R.id.btn_ar_view, R.id.btn_mileage_export,
            R.id.btn_file_action, R.id.btn_file_del).forEach {
            view.findViewById<View>(it)?.setOnClickListener(clickListener)
        }
    }

    fun showControls() {
        topControl?.visibility = View.VISIBLE
    }

    fun hideControls() {
        topControl?.visibility = View.INVISIBLE
    }

    fun setMileageSupport(support: Boolean) {
        mileageButton?.isEnabled = support
        mileageButton?.visibility = if (support) View.VISIBLE else View.GONE
    }

    /** The AR button shows only for videos with a watermark track; full screen uses the land art. */
    fun setWatermarkSupport(support: Boolean, fullscreen: Boolean) {
        arButton?.isEnabled = support
        arButton?.setImageResource(
            if (support) {
                if (fullscreen) R.drawable.ic_ar_enable_land else R.drawable.ic_ar_enable
            } else {
                if (fullscreen) R.drawable.ic_ar_disable_land else R.drawable.ic_ar_disable
            }
        )
        arButton?.visibility = if (support) View.VISIBLE else View.GONE
    }

    /** Full screen, a dashcam file: the file action downloads (tag 2). */
    fun showDeviceFileMenu() {
        if (!isFullscreen) return
        fileDeleteButton?.visibility = View.VISIBLE
        fileActionButton?.tag = 2
        fileActionButton?.setImageResource(R.drawable.ic_album_file_download)
        fileActionButton?.visibility = View.VISIBLE
    }

    /** Full screen, a phone file: the file action syncs to the gallery (tag 1), for imported files only. */
    fun showLocalFileMenu(isImported: Boolean) {
        if (!isFullscreen) return
        fileDeleteButton?.visibility = View.VISIBLE
        fileActionButton?.tag = 1
        fileActionButton?.setImageResource(R.drawable.btn_time_line_file_sync_land)
        fileActionButton?.visibility = if (isImported) View.VISIBLE else View.GONE
    }
}
