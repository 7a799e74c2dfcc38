/*
 * Shows a swipeable pager of device image files and offers delete, download, sync and share for
 * the page in view. It starts from the file in the activity intent's media_info extra, and the
 * full list and start page arrive later in onMediaInfoLoaded. On each page change, updateControls
 * points currentFile at the visible entry and shows either the remote bar (delete, download) or
 * the local bar (delete, sync, share). Button taps store clickedId, which onConfirm, onSuccess and
 * showLoading read later to learn which action is under way. Deletions go back to the calling
 * activity through its result, and a FileDelException with a data list can be retried after a
 * system delete request.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.playback

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.exception.NetException
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.FileDelException
import com.lornenex.app.lib.device.module.PreviewMediaInfo
import com.lornenex.app.lib.device.module.RemoteFileDelException
import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.databinding.FragImageListPreviewBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutPhotoLocalControlBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutPhotoRemoteControlBinding
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lornenex.pro.dvr.vantrue.ui.dialog.FileDownloadDialogFrag
import com.lornenex.app.lib.device.module.share
import com.lornenex.pro.dvr.vantrue.mvp.preview.ImageListPresenter
import com.lornenex.pro.dvr.vantrue.mvp.preview.ImageListView
import com.lordenor.lib.utils.ToastUtils
import java.util.concurrent.TimeoutException

/**
 * Acts as the presenter's view and as the click and dialog listener for its own controls.
 */
class ImageListPreviewFrag : BaseMVPFragment<ImageListView, ImageListPresenter>(),
    ImageListView,
    View.OnClickListener,
    AppAlertDialog.CancelListener,
    AppAlertDialog.ConfirmListener {

    /**
     * Files shown in the pager, null until onMediaInfoLoaded; the adapter reads its count and
     * pages from here, and deletions remove entries so the pager shrinks.
     */
    private var fileInfos: MutableList<DeviceFileInfo>? = null
    private lateinit var imageListBinding: FragImageListPreviewBinding
    private var localControlBinding: LayoutPhotoLocalControlBinding? = null
    private var remoteControlBinding: LayoutPhotoRemoteControlBinding? = null
    /**
     * File on the visible page, seeded from the intent, then replaced by updateControls on every
     * page change and by onSyncSuccess.
     */
    private var currentFile: DeviceFileInfo? = null
    /**
     * Number of deletions done here, sent back as data_multi_change; while it is 0 the local-path
     * and sync callbacks may set RESULT_OK, afterwards they leave the delete result in place.
     */
    private var changeCount = 0
    /**
     * Forwarded unchanged to handleFile for delete and download.
     */
    private var isRemote : Boolean = false
    override fun createPresenter(): ImageListPresenter {
        return ImageListPresenter(_mActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras come from the hosting activity's intent, and onFileAction later reuses that
        // same intent object as the delete result.
        currentFile = _mActivity.intent.getParcelableExtra("media_info")
        isRemote = _mActivity.intent.getBooleanExtra("is_remote", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        imageListBinding = FragImageListPreviewBinding.inflate(inflater, container, false)
        return imageListBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Throws if the activity was started without media_info; the list to page through arrives
        // afterwards in onMediaInfoLoaded.
        getPresenter().loadFile(currentFile!!)
    }

    override fun onSuccess() {
        super.onSuccess()
        // Only share does extra work on success, and clickedId still holds the last tapped button.
        when (clickedId) {
            R.id.btn_file_share -> currentFile?.let { it.share(requireActivity()) }
        }
    }

    override fun onFileAction(fileInfo: DeviceFileInfo) {
        // use was set in onConfirm: 2 marks a download, and any other value is handled as a
        // finished deletion.
        if (fileInfo.use == 2) {
            val frag = FileDownloadDialogFrag()
            // The outcome only changes the toast; success, failure and cancel all reload
            // currentFile through the presenter.
            frag.setDownloadListener {
                onDownloadSuccess {
                    ToastUtils.show(R.string.file_download_success)
                    reloadCurrentFile()
                }

                onDownloadFail {
                    ToastUtils.show(R.string.file_download_fail)
                    reloadCurrentFile()
                }

                onDownloadCancel {
                    reloadCurrentFile()
                }
            }
            frag.show(childFragmentManager, FileDownloadDialogFrag::class.java.name)
        } else {
            // Each deletion bumps the counter and rewrites the activity's result. Because the
            // intent is the activity's own, newer extras overwrite older ones: after two deletes
            // the caller sees the second file and a count of 2.
            changeCount++
            val intent = this.requireActivity().intent
            intent.putExtra("media_info", fileInfo)
            intent.putExtra("data_action", 2)
            intent.putExtra("data_multi_change", changeCount)
            // This code stays the result, because the callbacks that set RESULT_OK skip it once
            // changeCount is above 0.
            this.requireActivity().setResult(274, intent)
            // The entry must be removed before notifyDataSetChanged, since POSITION_NONE makes
            // every page rebuild from the shortened list; removing the last file closes the
            // activity instead.
            fileInfos?.remove(fileInfo)
            if (fileInfos?.size == 0) {
                this.requireActivity().finish()
            } else {
                mPhotoPagerAdapter.notifyDataSetChanged()
                // With 3 files and one deleted, the total becomes 2, so the label reads n/2, where
                // n is the pager's current index plus one; updateControls then moves currentFile
                // to the entry now on screen.
                imageListBinding.tvImgNum.text = "${imageListBinding.viewPagerPhotoPreview.currentItem + 1}/${mPhotoPagerAdapter.count}"
                updateControls()
            }
        }
    }

    override fun onAlertCancel() {
        // nothing to do when the dialog is cancelled
    }

    override fun onConfirm() {
        currentFile?.let {
            when (clickedId) {
                R.id.btn_file_sync -> {
                    setLoadingRes(
                        R.string.file_sync,
                        R.string.file_sync_success,
                        R.string.file_sync_failed
                    )
                    getPresenter().syncFile(it)
                }
                R.id.btn_file_del -> {
                    setLoadingRes(
                        -1,
                        R.string.file_delete_success,
                        -1
                    )
                    // use travels with the file to the presenter and comes back in onFileAction,
                    // where 1 takes the delete branch.
                    it.use = 1
                    getPresenter().handleFile(it, this.isRemote)
                }
                R.id.btn_file_download -> {
                    // 2 makes onFileAction open the download dialog instead of removing the entry.
                    it.use = 2
                    getPresenter().handleFile(it, this.isRemote)
                }
            }
        }
    }

    /**
     * Id of the last tapped control; it is never reset, so later callbacks act on whichever button
     * was pressed most recently.
     */
    private var clickedId: Int = -1
    override fun onClick(v: View) {
        clickedId = v.id
        when (v.id) {
            R.id.btn_file_sync -> showConfirmDialog(R.string.file_sync_hint)
            R.id.btn_file_del -> showConfirmDialog(R.string.alert_file_del_hint)
            R.id.btn_file_download -> showConfirmDialog(R.string.alert_file_download_hint)
            R.id.btn_file_share -> {
                setLoadingRes(
                    -1,
                    -1,
                    R.string.external_network_not_available
                )
                // Share skips the confirmation dialog; the share itself runs in onSuccess, which
                // checks this clickedId.
                getPresenter().shareFile()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onMediaInfoLoaded(mediaInfo: PreviewMediaInfo) {
        // Copied into a new list, so deletions can remove entries without changing mediaInfo's
        // list.
        fileInfos = mediaInfo.fileInfoList.toMutableList()
        mPhotoPagerAdapter.notifyDataSetChanged()
        // The adapter is attached only once data exists, and setCurrentItem with false jumps to
        // the opened file without animating.
        imageListBinding.viewPagerPhotoPreview.adapter = mPhotoPagerAdapter
        mPhotoPagerAdapter.notifyDataSetChanged()
        imageListBinding.viewPagerPhotoPreview.setCurrentItem(mediaInfo.position, false)
        // For example, position 2 with 5 files shows 3/5.
        imageListBinding.tvImgNum.text = "${imageListBinding.viewPagerPhotoPreview.currentItem + 1}/${mPhotoPagerAdapter.count}"
        updateControls()
    }

    private fun reloadCurrentFile() {
        currentFile?.let { getPresenter().reloadFile(it) }
    }

    private lateinit var mPhotoPagerAdapter: PhotoPagerAdapter
    /**
     * Builds one ImagePreviewFrag per entry of fileInfos on demand.
     */
    inner class PhotoPagerAdapter : FragmentStatePagerAdapter(childFragmentManager) {

        override fun getItemPosition(`object`: Any): Int {
            // Returning POSITION_NONE for every page makes notifyDataSetChanged rebuild all pages,
            // so a removed or replaced entry never leaves a stale fragment behind.
            return POSITION_NONE
        }

        override fun getCount(): Int = fileInfos?.size ?: 0

        override fun getItem(position: Int): Fragment {
            // Only called while getCount is above 0, so fileInfos is set here.
            return ImagePreviewFrag.newInstance(fileInfos!![position])
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mPhotoPagerAdapter = PhotoPagerAdapter()
        toolbar?.let { tb ->
            tb.setNavigationOnClickListener { _mActivity.onBackPressedSupport() }
        }
        imageListBinding.viewPagerPhotoPreview.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // The counter and controls follow the selected page, e.g. position 0 of 4
                    // shows 1/4.
                    imageListBinding.tvImgNum.text = "${position + 1}/${mPhotoPagerAdapter.count}"
                    updateControls()
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })


        // Any menu items on the toolbar are removed; this screen's actions live in the control
        // bars.
        toolbar?.menu?.clear()
    }

    private fun showConfirmDialog(resId: Int) {
        // The dialog calls back into this fragment, and onConfirm reads clickedId to find which
        // action was confirmed.
        AppAlertDialog.newInstanceWithRes(resId).also {
            it.setOnCancelListener(this)
            it.setOnConfirmListener(this)
        }.show(childFragmentManager, AppAlertDialog::class.java.name)
    }

    override fun onLocalPathReady(result: DeviceFileInfo) {
        currentFile?.localPath = result.localPath
        // Leaves a delete result from onFileAction untouched; the activity reports plain RESULT_OK
        // only when nothing was deleted.
        if (changeCount == 0) _mActivity.setResult(Activity.RESULT_OK)
        updateControls()
    }

    override fun onSyncSuccess(fileInfo: DeviceFileInfo) {
        // The synced entry replaces currentFile and the entry in fileInfos at the current page,
        // which updateControls below reloads.
        currentFile = fileInfo
        fileInfos?.set(imageListBinding.viewPagerPhotoPreview.currentItem, fileInfo)
        if (changeCount == 0) _mActivity.setResult(Activity.RESULT_OK)
        updateControls()
    }

    override fun showError(errCode: Int, errMsg: String?, throwable: Throwable?) {
        when (throwable) {
            is FileDelException -> {
                // Deletion errors are not shown here. They are kept for handlePendingError, which
                // can ask the user for delete permission.
                pendingError = throwable
            }
            is RemoteFileDelException -> {
                // A failed delete on the device only shows a toast and is not kept for
                // handlePendingError.
                ToastUtils.show(R.string.alert_delete_failure)
            }
            is NetException, is TimeoutException -> {
                // network errors are not reported here
            }
            else -> {
                super.showError(errCode, errMsg, throwable)
            }
        }

    }

    /**
     * Set by showError for a FileDelException and consumed once by handlePendingError.
     */
    private var pendingError: Throwable? = null
    override fun handlePendingError() {
        super.handlePendingError()
        // With no pending FileDelException, this falls through to onSuccess, which for share runs
        // the share.
        when (val err = pendingError) {
            is FileDelException -> {
                // MediaStore.createDeleteRequest exists only from Android 11 (API 30); on older
                // versions, or without a data list, the error is dropped.
                if (err.dataList != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val pendingIntent =
                        MediaStore.createDeleteRequest(requireActivity().contentResolver, err.dataList!!)
                    val intentSenderRequest =
                        IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                    // The system asks the user to allow the deletion, and the answer arrives in
                    // deleteLauncher.
                    deleteLauncher.launch(intentSenderRequest)
                }
                // Cleared in every FileDelException case, so the same error is not handled twice.
                pendingError = null
            }
            else -> onSuccess()
        }
    }

    private fun updateControls() {
        // Requires fileInfos to be loaded and the pager index to be in range; this is where
        // currentFile follows the pager, so every caller refreshes it.
        currentFile = fileInfos!![imageListBinding.viewPagerPhotoPreview.currentItem]
        currentFile?.let { fileInfo ->
            if (fileInfo.localPath.isNullOrEmpty()) {
                // A ViewStub can be inflated only once, so each binding also marks its stub as
                // inflated; later calls only toggle visibility, which the stub forwards to the
                // inflated layout.
                if (localControlBinding != null) {
                    imageListBinding.vsLocalControl.visibility = View.GONE
                }
                // A file with no local path gets the bar with delete and download.
                if (remoteControlBinding == null) {
                    remoteControlBinding =
                        LayoutPhotoRemoteControlBinding.bind(imageListBinding.vsRemoteControl.inflate())
                    remoteControlBinding?.btnFileDel?.setOnClickListener(this)
                    remoteControlBinding?.btnFileDownload?.setOnClickListener(this)
                } else {
                    imageListBinding.vsRemoteControl.visibility = View.VISIBLE
                }
            } else {
                if (remoteControlBinding != null) {
                    imageListBinding.vsRemoteControl.visibility = View.GONE
                }
                // A file with a local path gets the bar with delete, sync and share.
                if (localControlBinding == null) {
                    localControlBinding =
                        LayoutPhotoLocalControlBinding.bind(imageListBinding.vsLocalControl.inflate())
                    localControlBinding?.btnFileDel?.setOnClickListener(this)
                    localControlBinding?.btnFileSync?.setOnClickListener(this)
                    localControlBinding?.btnFileShare?.setOnClickListener(this)
                } else {
                    imageListBinding.vsLocalControl.visibility = View.VISIBLE
                }
                // sync is only offered for files stored in the app's own directory
                localControlBinding?.btnFileSync?.visibility =
                    if (!fileInfo.localPath.contains(
                            requireActivity().packageName,
                            true
                        )
                    ) {
                        // The package name is matched ignoring case; INVISIBLE rather than GONE
                        // keeps the button's space, so the other buttons do not shift.
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
            }
        }
    }

    override fun showLoading(
        delay: Int,
        show: Boolean,
        loadingTipsRes: Int
    ) {
        // Share's loading dialog stays up for at least 2000 ms; other actions use the default.
        if (clickedId == R.id.btn_file_share) {
            loadingDialog?.setMinDisplayTime(2000)
        }
        super.showLoading(delay, show, loadingTipsRes)
    }

    /**
     * Registered as a property, so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    private val deleteLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                currentFile?.let {
                    setLoadingRes(-1, R.string.file_delete_success, -1)
                    // Once permission is granted, the presenter deletes currentFile again and
                    // success shows file_delete_success.
                    getPresenter().deleteFile(it)
                }
            } else {
                // A refusal is passed to the presenter through cancelDelete, and no toast is shown
                // here.
                getPresenter().cancelDelete()
                // 用户不授权了...
            }
        }
}
