/*
 * Shows a swipeable pager of photos from one media list and, for the photo on screen, switches
 * between a control bar for files that have a local path (delete, share, download) and one for
 * files without a local path (sync, share). onCreate reads the starting file and the remote flag
 * from the activity intent, onLazyInitView asks the presenter to load that file, and
 * showPreviewMedia fills the list and the pager. Button clicks record clickedId, and confirm
 * dialogs route through onConfirm to the presenter. The presenter's callbacks then update the
 * list, the page counter, the controls and the activity result, with currentFile and clickedId as
 * the state they share.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.exception.FileDelException
import com.lornenex.app.lib.device.exception.NetException
import com.lornenex.app.lib.device.exception.RemoteFileDelException
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.PreviewMediaInfo
import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.databinding.FragImageListPreviewBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutPhotoLocalControlBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutPhotoRemoteControlBinding
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lornenex.pro.dvr.vantrue.ui.dialog.FileDownloadDialogFrag
import fileshare.FileShareUtils
import java.util.concurrent.TimeoutException
import imagelist.ImageListPreviewPresenter
import imagelist.ImageListPreviewView
import toast.ToastUtils

class ImageListPreviewFrag : BaseMVPFragment<ImageListPreviewView, ImageListPreviewPresenter>(),
    ImageListPreviewView, View.OnClickListener, AppAlertDialog.ConfirmListener, AppAlertDialog.DismissListener {

    /**
     * Null until showPreviewMedia sets it, so until then the adapter reports zero pages;
     * updateControls and getItem dereference it with !!, so they must not run before that.
     */
    private var mediaFileList: MutableList<DeviceFileInfo>? = null
    /**
     * Passed to presenter.process for both delete and download.
     */
    private var isRemote = false
    /**
     * Number of files removed on this screen through onFileAction, sent back as data_multi_change;
     * while it is zero, onFileChanged and onLocalPathUpdated set RESULT_OK, and after a removal
     * they leave the 274 result in place.
     */
    private var changeCount = 0
    /**
     * Holds a FileDelException from showError until handleDeleteException consumes it.
     */
    private var deleteError: Throwable? = null

    private lateinit var imageListBinding: FragImageListPreviewBinding

    /**
     * Both bars stay null until first needed; each stub is inflated once and afterwards only shown
     * or hidden.
     */
    private var localControlBinding: LayoutPhotoLocalControlBinding? = null
    private var remoteControlBinding: LayoutPhotoRemoteControlBinding? = null

    /**
     * Starts as the intent's file, then follows the page on screen via updateControls; it is the
     * target of delete, sync, download and share.
     */
    private var currentFile: DeviceFileInfo? = null

    private lateinit var photoPagerAdapter: PhotoPagerAdapter

    /**
     * Id of the last clicked control, -1 before any click; onConfirm, onSuccess and showLoading
     * branch on it, so it also decides what a later success does.
     */
    private var clickedId = -1

    // Receives the user's answer to the system media delete request
    private val deleteLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        onDeleteResult(result)
    }

    override fun createPresenter() = ImageListPreviewPresenter(_mActivity)

    /**
     * An approved system delete request shows the tip and lets the presenter finish the deletion;
     * any other result code cancels it.
     */
    private fun onDeleteResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            currentFile?.let {
                showTip(-1, R.string.file_delete_success, -1)
                presenter.deleteFile(it)
            }
        } else {
            presenter.cancelDelete()
        }
    }

    /**
     * A pending FileDelException with URIs on API 30 or higher becomes a MediaStore delete request
     * that asks the user, answered through deleteLauncher; on lower API levels or with null
     * dataList nothing is launched, but the error is still cleared. With no pending
     * FileDelException the outcome is treated as success.
     */
    override fun handleDeleteException() {
        super.handleDeleteException()
        val e = deleteError
        if (e is FileDelException) {
            val dataList = e.dataList
            if (dataList != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val intentSender =
                    MediaStore.createDeleteRequest(requireActivity().contentResolver, dataList).intentSender
                deleteLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
            }
            deleteError = null
        } else {
            onSuccess()
        }
    }

    private fun onNavigationClick(view: View) {
        _mActivity.onBackPressedSupport()
    }

    /**
     * The pager's current item indexes the list, so the list must hold that index; a null or empty
     * localPath selects the remote bar, any other path the local bar.
     */
    private fun updateControls() {
        val list = mediaFileList!!
        val index = imageListBinding.viewPager.currentItem
        val info = list[index]
        currentFile = info
        val path = info.localPath
        if (path.isNullOrEmpty()) {
            // Once a stub has been inflated, setting its visibility applies to the inflated
            // layout, so the other bar is hidden only if it exists.
            if (localControlBinding != null) {
                imageListBinding.localControlStub.visibility = View.GONE
            }
            // First use inflates and binds the bar and wires its listeners exactly once.
            if (remoteControlBinding == null) {
                remoteControlBinding =
                    LayoutPhotoRemoteControlBinding.bind(imageListBinding.remoteControlStub.inflate())
                remoteControlBinding?.btnFileSync?.setOnClickListener(this)
                remoteControlBinding?.btnFileShare?.setOnClickListener(this)
            } else {
                imageListBinding.remoteControlStub.visibility = View.VISIBLE
            }
        } else {
            if (remoteControlBinding != null) {
                imageListBinding.remoteControlStub.visibility = View.GONE
            }
            if (localControlBinding == null) {
                localControlBinding =
                    LayoutPhotoLocalControlBinding.bind(imageListBinding.localControlStub.inflate())
                localControlBinding?.btnFileDelete?.setOnClickListener(this)
                localControlBinding?.btnFileShare?.setOnClickListener(this)
                localControlBinding?.btnFileDownload?.setOnClickListener(this)
            } else {
                imageListBinding.localControlStub.visibility = View.VISIBLE
            }
            // Share shows only when the path contains the app's package name, ignoring case;
            // INVISIBLE keeps the button's space in the layout.
            localControlBinding?.btnFileShare?.let { button ->
                val packageName = requireActivity().packageName
                button.visibility = if (path.contains(packageName, true)) View.VISIBLE else {
                    View.INVISIBLE
                }
            }
        }
    }

    /**
     * The adapter is created here but attached to the pager only in showPreviewMedia.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        photoPagerAdapter = PhotoPagerAdapter()

        toolbar?.setNavigationOnClickListener { view -> onNavigationClick(view) }

        imageListBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The counter is 1-based: position 0 of 5 pages reads "1/5".
                imageListBinding.pageCounter.text = "${position + 1}/${photoPagerAdapter.count}"
                updateControls()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        toolbar?.menu?.clear()
    }

    /**
     * currentFile must have come from the intent's media_info extra, or the !! throws.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        presenter.loadFile(currentFile!!)
    }

    /**
     * Only a share click leads to sharing; handleDeleteException also reaches here when no delete
     * error is pending.
     */
    override fun onSuccess() {
        super.onSuccess()
        if (clickedId == R.id.btn_file_share) {
            val y = currentFile ?: return
            FileShareUtils.share(y, requireActivity())
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showPreviewMedia(mediaInfo: PreviewMediaInfo) {
        // The list is set before the adapter is attached because getCount reads it.
        mediaFileList = mediaInfo.fileInfoList
        photoPagerAdapter.notifyDataSetChanged()
        imageListBinding.viewPager.adapter = photoPagerAdapter
        photoPagerAdapter.notifyDataSetChanged()
        // Jumps to the requested photo without a scroll animation.
        imageListBinding.viewPager.setCurrentItem(mediaInfo.position, false)
        imageListBinding.pageCounter.text =
            "${imageListBinding.viewPager.currentItem + 1}/${photoPagerAdapter.count}"
        // Called directly because selecting item 0, already current on a fresh pager, may not fire
        // onPageSelected.
        updateControls()
    }

    private fun showConfirmDialog(resId: Int) {
        val dialog = AppAlertDialog.newInstance(resId)
        dialog.setConfirmListener(this)
        dialog.setDismissListener(this)
        dialog.show(childFragmentManager, AppAlertDialog::class.java.name)
    }

    private fun reloadCurrentFile() {
        currentFile?.let { presenter.reloadFile(it) }
    }

    /**
     * Only the local path is copied into the current file, which can switch its bar from remote to
     * local.
     */
    override fun onLocalPathUpdated(result: DeviceFileInfo) {
        currentFile?.localPath = result.localPath
        if (changeCount == 0) _mActivity.setResult(Activity.RESULT_OK)
        updateControls()
    }

    /**
     * Share starts at once; delete, sync and download wait for the dialog's confirm.
     */
    override fun onClick(v: View) {
        clickedId = v.id
        when (v.id) {
            R.id.btn_file_del -> {
                showConfirmDialog(R.string.alert_file_del_hint)
            }

            R.id.btn_file_share -> {
                showTip(-1, -1, R.string.external_network_not_available)
                presenter.share()
            }

            R.id.btn_file_sync -> {
                showConfirmDialog(R.string.file_sync_hint)
            }

            R.id.btn_file_download -> {
                showConfirmDialog(R.string.alert_file_download_hint)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentFile = _mActivity.intent.getParcelableExtra("media_info")
        isRemote = _mActivity.intent.getBooleanExtra("is_remote", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        imageListBinding = FragImageListPreviewBinding.inflate(inflater, container, false)
        return imageListBinding.root
    }

    /**
     * A FileDelException is stored without a message for handleDeleteException, network and
     * timeout errors are dropped, and anything else goes to the base handling.
     */
    override fun showError(code: Int, msg: String?, e: Throwable?) {
        when (e) {
            is FileDelException -> {
                deleteError = e
            }

            is RemoteFileDelException -> {
                ToastUtils.show(R.string.alert_delete_failure)
            }

            is NetException, is TimeoutException -> {
                // network errors are not reported here
            }

            else -> super.showError(code, msg, e)
        }
    }

    /**
     * Delete sets use to 1 and download sets it to 2 before process; onFileAction later branches
     * on that value; with no current file nothing happens.
     */
    override fun onConfirm() {
        val y = currentFile ?: return
        when (clickedId) {
            R.id.btn_file_del -> {
                showTip(-1, R.string.file_delete_success, -1)
                y.use = 1
                presenter.process(y, isRemote)
            }

            R.id.btn_file_sync -> {
                showTip(R.string.file_sync, R.string.file_sync_success, R.string.file_sync_failed)
                presenter.syncFile(y)
            }

            R.id.btn_file_download -> {
                y.use = 2
                presenter.process(y, isRemote)
            }
        }
    }

    /**
     * For share, the loading dialog returned at this point is asked to dismiss after 2000 ms
     * before the base class shows loading.
     */
    override fun showLoading(msgRes: Int, canCancel: Boolean, delayMills: Int) {
        if (clickedId == R.id.btn_file_share) {
            getLoadingDialog()?.dismissDelayed(2000)
        }
        super.showLoading(msgRes, canCancel, delayMills)
    }

    override fun onDismissed() {
    }

    /**
     * Replaces the list entry at the current page so the pager and the controls reflect the
     * changed file.
     */
    override fun onFileChanged(fileInfo: DeviceFileInfo) {
        currentFile = fileInfo
        mediaFileList?.set(imageListBinding.viewPager.currentItem, fileInfo)
        if (changeCount == 0) _mActivity.setResult(Activity.RESULT_OK)
        updateControls()
    }

    /**
     * use 2 opens the download dialog, and each of its outcomes reloads the current file; any
     * other value is handled as a removal.
     */
    override fun onFileAction(fileInfo: DeviceFileInfo) {
        if (fileInfo.use == 2) {
            val downloadDialogFrag = FileDownloadDialogFrag()
            downloadDialogFrag.setDownloadListener {
                onSuccess {
                    ToastUtils.show(R.string.file_download_success)
                    reloadCurrentFile()
                }
                onFailure {
                    ToastUtils.show(R.string.file_download_fail)
                    reloadCurrentFile()
                }
                onCancel {
                    reloadCurrentFile()
                }
            }
            downloadDialogFrag.show(childFragmentManager, FileDownloadDialogFrag::class.java.name)
        } else {
            changeCount++
            val intent = requireActivity().intent
            intent.putExtra("media_info", fileInfo)
            intent.putExtra("data_action", 2)
            intent.putExtra("data_multi_change", changeCount)
            // Result code 274 carries the removed file, data_action 2 and the running change count
            // back to the caller.
            requireActivity().setResult(274, intent)
            // Removes the first element equal to fileInfo.
            mediaFileList?.remove(fileInfo)

            // Removing the last photo closes the activity; otherwise, for example, 4 files become
            // 3 and the counter reads "x/3".
            if (mediaFileList?.size == 0) {
                requireActivity().finish()
            } else {
                photoPagerAdapter.notifyDataSetChanged()
                imageListBinding.pageCounter.text =
                    "${imageListBinding.viewPager.currentItem + 1}/${photoPagerAdapter.count}"
                updateControls()
            }
        }
    }

    /**
     * Each page is an ImagePreviewFrag built from the list entry at its position.
     */
    inner class PhotoPagerAdapter : FragmentStatePagerAdapter(childFragmentManager) {

        override fun getCount(): Int {
            return mediaFileList?.size ?: 0
        }

        override fun getItem(position: Int): Fragment {
            return ImagePreviewFrag.newInstance(mediaFileList!![position])
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged rebuild every page, so removed or replaced
         * files leave no stale pages.
         */
        override fun getItemPosition(`object`: Any): Int {
            // 重要:刷新
            return POSITION_NONE
        }
    }
}
