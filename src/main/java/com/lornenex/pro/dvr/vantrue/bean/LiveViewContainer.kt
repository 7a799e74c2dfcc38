/*
 * Holds references to the views of a live-camera screen, so other code can reach them through one
 * object instead of repeated lookups. The secondary constructor picks a setup path from the isWiFi
 * flag. The Wi-Fi path fills most view fields from the given container by resource id and makes
 * the title a scrolling single line, while the other path assigns nothing. Every field is nullable
 * with a default, so callers must null-check each view before use.
 */
package com.lornenex.pro.dvr.vantrue.bean

import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.widget.CrossView

/**
 * Because every primary-constructor parameter has a default, this() builds an instance with all
 * views null and isFullScreen false, and the secondary constructor starts from that. The generated
 * equals and hashCode compare these view references.
 */
data class LiveViewContainer(
    var btnBack: AppCompatImageButton? = null,
    var tvTitle: TextView? = null,
    var btnMenu: AppCompatImageButton? = null,
    var tvRecordVideoSize: TextView? = null,
    var ivLogo: ImageView? = null,

    var flLogoContainer: FrameLayout? = null,
    var crossView: CrossView? = null,
    var flSnapshot: FrameLayout? = null,
    var ivSnapshot: ImageView? = null,
    var llControlRecordingInfo: LinearLayout? = null,
    var ivRecordStateDot: ImageView? = null,
    var tvRecordStateDesc: TextView? = null,
    var btnAudioCtrl: AppCompatImageButton? = null,
    var btnTakePicture: AppCompatImageButton? = null,
    var btnFile: AppCompatImageButton? = null,
    var btnChangeCamera: AppCompatImageButton? = null,
    var btnChangeRecordState: AppCompatImageButton? = null,
    var btnFullScreen: AppCompatImageButton? = null,
    var flVideoContainer: FrameLayout? = null,
    var vsArControl: ViewStub? = null,
    var vsArView: View? = null,
    var isFullScreen: Boolean = false,
    var buttonControlList: RecyclerView? = null,

    var ivSignalStatus: AppCompatImageView? = null,
    var ivDashcamStatus: AppCompatImageButton? = null,
    var avRecordParent: LinearLayout? = null,
    var avRecordStateDot: AppCompatImageView? = null,
    var avRecordTime: TextView? = null,
    var flRecordingControl: ConstraintLayout? = null,
    var tvLiveNetStats: TextView? = null,
    var tvLiveNetStatsTraffic: TextView? = null,

    ) {

    /**
     * Example: LiveViewContainer(root, true, true) runs the Wi-Fi setup and stores isFullScreen =
     * true, while with isWiFi false the 4G setup runs instead.
     */
    constructor(containerView: View, fullScreen: Boolean, isWiFi: Boolean) : this() {
        if (isWiFi) {
            initWiFiLiveView(containerView, fullScreen)
        } else {
            init4GLiveView(containerView, fullScreen)
        }
    }

    /**
     * Copies the fullScreen flag and binds each view found under the given root. This method
     * leaves vsArView, ivSignalStatus, ivDashcamStatus, the av* record views, flRecordingControl
     * and both tvLiveNetStats fields untouched, so they stay null here.
     */
    private fun initWiFiLiveView(view: View, isFullScreen: Boolean) {
        this.isFullScreen = isFullScreen
        // findViewById returns null when the id is absent under this root, and the nullable cast
        // keeps that null; a view of a different class at that id throws ClassCastException
        // instead.
        btnBack = view.findViewById(R.id.btn_back) as AppCompatImageButton?
        tvTitle = view.findViewById(R.id.tv_title) as TextView?
        btnMenu = view.findViewById(R.id.btn_live_menu) as AppCompatImageButton?
        llControlRecordingInfo =
            view.findViewById(R.id.control_recording_info) as LinearLayout?
        ivRecordStateDot = view.findViewById(R.id.iv_record_state) as ImageView?
        tvRecordStateDesc = view.findViewById(R.id.tv_record_state) as TextView?
        tvRecordVideoSize = view.findViewById(R.id.tv_video_size) as TextView?
        flVideoContainer = view.findViewById(R.id.fl_video_container) as FrameLayout?
        btnFullScreen = view.findViewById(R.id.btn_live_full) as AppCompatImageButton?
        ivLogo = view.findViewById(R.id.iv_left_logo) as ImageView?
        flLogoContainer = view.findViewById(R.id.fl_logo_container) as FrameLayout?
        vsArControl = view.findViewById(R.id.view_stub_ar_control) as ViewStub?
        crossView = view.findViewById(R.id.v_cross_line) as CrossView?
        flSnapshot = view.findViewById(R.id.fl_snapshot_success) as FrameLayout?
        ivSnapshot = view.findViewById(R.id.iv_snapshot_success) as ImageView?
        buttonControlList =
            view.findViewById(R.id.recycler_extended_list) as RecyclerView?
        btnChangeRecordState =
            view.findViewById(R.id.btn_record_state) as AppCompatImageButton?
        btnAudioCtrl = view.findViewById(R.id.btn_audio_switch) as AppCompatImageButton?
        btnTakePicture = view.findViewById(R.id.btn_snapshot) as AppCompatImageButton?
        btnChangeCamera = view.findViewById(R.id.btn_change_camera) as AppCompatImageButton?
        btnFile = view.findViewById(R.id.btn_album) as AppCompatImageButton?
        tvTitle?.let {
            //设置单行显示
            it.ellipsize = TextUtils.TruncateAt.MARQUEE
            // Marquee scrolling only runs while the TextView is single-line and selected, and the
            // focus flags are set along with it.
            it.isSingleLine = true
            it.isSelected = true
            it.isFocusable = true
            it.isFocusableInTouchMode = true
        }
    }


    /**
     * Leaves every field at its default, so an instance built with isWiFi false keeps all views
     * null and isFullScreen false.
     */
    private fun init4GLiveView(view: View, fullScreen: Boolean) {

    }


}
