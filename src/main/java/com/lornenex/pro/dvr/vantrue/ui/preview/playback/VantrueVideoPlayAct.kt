/*
 * Plays a device video file and acts as the view side of a presenter. On create it sets up the
 * player and asks the presenter for the media list. The presenter's callbacks fill fileList and
 * currentPosition and pass AR, driving-map and support data to whichever video view is active.
 * onClick routes the player's buttons to presenter or screen actions, most of them for
 * fileList[currentPosition], so the list must be loaded before those buttons are used. The map
 * button's anchor comes back through showMapList, which builds a popup whose row taps go to
 * MapItemClickListener.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.playback

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.PopupWindow

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.PreviewMediaInfo
import com.lornenex.app.lib.vantrue.control.bean.ArInfo
import com.lornenex.app.lib.vantrue.control.bean.DrivingInfo
import com.lornenex.pro.dvr.vantrue.bean.FileSupportInfo
import com.lornenex.pro.dvr.vantrue.databinding.ActVanturePlayBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutPopMapChangeListBinding
import com.lornenex.pro.dvr.vantrue.ui.mileage.MileageMangerAct
import com.lornenex.pro.dvr.vantrue.widget.video.VantrueVideoView
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

import com.lornenex.pro.dvr.vantrue.bean.MapInfo
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class VantrueVideoPlayAct : BaseVideoPlayAct(), PreviewPlayCallback, View.OnClickListener {

    /**
     * Returns to this screen after trimming. Only on RESULT_OK, and only when the current file's
     * parentFolderId is 1, it marks resultIntent with "extra_video_edit" and sets result code 16
     * for this activity's caller.
     */
    private val trimLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK &&
            fileList[currentPosition].parentFolderId == 1L
        ) {
            resultIntent.putExtra(
                "extra_video_edit",
                true,
            )
            setResult(16, resultIntent)
        }
    }

    /**
     * The mileage screen's result is ignored. It is registered as a property because result
     * launchers must be registered before the activity starts.
     */
    private val mileageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
    }

    override fun createBinding(): ActVanturePlayBinding {
        return ActVanturePlayBinding.inflate(layoutInflater)
    }

    override fun onProgress(
        progress: Long,
        secProgress: Long,
        currentPosition: Long,
        duration: Long,
    ) {
        // Converts milliseconds to whole seconds despite the name: a position of 65400 gives 65.
        val ms = (currentPosition / 1000).toInt()
        // The presenter only gets the position when isLand is 0. If orientationUtils is null, the
        // comparison is false and the update is skipped. The AR offset below is updated in every
        // case.
        if (orientationUtils?.isLand == 0) {
            presenter.updatePlayPosition(ms)
        }
        getVideoView().updateArOffset(ms)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prepares the player before the presenter can call back. The !! throws if no
        // deviceFileInfo was supplied.
        setupPlayer()
        presenter.loadMediaList(deviceFileInfo!!)
    }

    override fun onPreviewInfo(previewMediaInfo: PreviewMediaInfo) {
        fileList.clear()
        fileList.addAll(previewMediaInfo.fileInfoList)
        // Set after the list is replaced so that the index points into the new list before
        // loadPlaybackInfo runs.
        currentPosition = previewMediaInfo.position
        loadPlaybackInfo()
    }

    override fun onFileSelected(info: DeviceFileInfo) {
        showFile(info)
    }

    override fun onArInfo(arInfo: ArInfo) {
        getVideoView().setArInfo(arInfo)
    }

    override fun onDrivingInfo(drivingInfo: DrivingInfo) {
        getVideoView().attachMapView(drivingInfo.mapView)
        // If the map view has no change button, no listener is attached. The tapped button becomes
        // the anchor that showMapList later receives.
        drivingInfo.mapView.findViewById<ImageButton>(R.id.btn_map_change)?.setOnClickListener {
            presenter.requestMapChangeList(it)
        }
    }

    override fun onSupportInfo(support: FileSupportInfo) {
        getVideoView().applySupportInfo(support)
    }

    override fun showMapList(
        dataList: List<MapInfo>,
        anchorView: View,
    ) {
        // Builds a new adapter and popup on every call, so each request shows a fresh list.
        val popBinding = LayoutPopMapChangeListBinding.inflate(LayoutInflater.from(this))
        val adapter: BaseRecyclerAdapter<MapInfo, MapInfoViewHolder> = MapChangeListAdapter()
        adapter.setData(dataList)
        val itemDecoration =
            object : DividerItemDecoration(this, RecyclerView.VERTICAL) {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    // no divider offset for the item at position 2
                    val position = parent.getChildAdapterPosition(view)
                    // getChildAdapterPosition gives -1 for views no longer bound, and those still
                    // get the normal offset.
                    if (position != 2) {
                        super.getItemOffsets(outRect, view, parent, state)
                    }
                }
            }
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(this, R.drawable.map_change_list_divider)!!,
        )
        popBinding.recyclerMapChangeList.addItemDecoration(itemDecoration)
        popBinding.recyclerMapChangeList.adapter = adapter
        val popupWindow = PopupWindow(this)
        popupWindow.contentView = popBinding.root
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With a background set, the focusable and outside-touchable flags let Back or a tap
        // outside close the popup.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.update()
        popupWindow.showAsDropDown(anchorView)
        // The listener keeps the popup so that a row tap can dismiss it before the map is changed.
        adapter.setOnItemClickListener(MapItemClickListener(popupWindow, this))
    }

    override fun playerOptions(): GSYVideoOptionBuilder? {
        return GSYVideoOptionBuilder()
            .setDismissControlTime(3000)
            .setShowFullAnimation(false)
            // 关闭横竖屏监听 手动全屏
            .setRotateWithSystem(false)
            // 关闭循环
            .setLooping(false)
            // 关闭WIFI提示
            .setNeedShowWifiTip(false)
            .setShowDragProgressTextOnSeekBar(true)
    }

    override fun getVideoView(): VantrueVideoView {
        // While full screen is active, the full-window player receives the data. Otherwise the
        // inline player does. The cast throws if either is not a VantrueVideoView.
        return if (binding.vantrueVideoView.fullWindowPlayer != null) {
            binding.vantrueVideoView.fullWindowPlayer as VantrueVideoView
        } else {
            binding.vantrueVideoView.currentPlayer as VantrueVideoView
        }
    }

    override fun configureVideoView() {
        super.configureVideoView()
        binding.vantrueVideoView.setIsTouchWiget(true)
        // Rotation and auto full screen are turned off because full screen is entered by hand.
        // This activity handles playback callbacks, progress through onProgress, and button taps
        // through onClick.
        binding.vantrueVideoView.isRotateViewAuto = false
        binding.vantrueVideoView.isLockLand = false
        binding.vantrueVideoView.isShowFullAnimation = false
        binding.vantrueVideoView.isAutoFullWithSize = false
        binding.vantrueVideoView.setVideoAllCallBack(this)
        binding.vantrueVideoView.setGSYVideoProgressListener(this)
        binding.vantrueVideoView.clickListener = this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_previous -> onPreviousClick()

            R.id.btn_next -> onNextClick()

            R.id.btn_file_del -> onDeleteClick()

            R.id.btn_file_download, R.id.btn_file_sync, R.id.btn_file_action ->
                if (v?.tag == 2) {
                    onDownloadClick()
                } else if (v?.tag == 1) {
                    setLoadingRes(
                        R.string.file_sync,
                        R.string.file_sync_success,
                        R.string.file_sync_failed,
                    )

                    presenter.syncFile(fileList[currentPosition])
                }

            R.id.btn_file_trim ->
                Intent(this, VideoTrimAct::class.java).apply {
                    // Keeps the trim intent inside this app and passes the current file as
                    // "media_info".
                    setPackage(packageName)
                    putExtra("media_info", fileList[currentPosition])
                    trimLauncher.launch(this)
                }

            R.id.btn_mileage_export -> {
                // Releases the player before leaving for the mileage screen, which opens with
                // reset_data false.
                getVideoView().stopAndReleaseAll()
                Intent(this, MileageMangerAct::class.java).apply {
                    putExtra("reset_data", false)
                    putExtra("is_remote", isRemote)
                    mileageLauncher.launch(this)
                }
            }

            R.id.btn_ar_view -> presenter.enableAr(fileList[currentPosition])
        }
    }

}
