/*
 * Shows a swipeable pager of photos, one fragment per entry in fileInfoList, with a control bar
 * that depends on whether the current photo has a local path. User actions go to
 * PhotoPlayerPresenter, which answers through the PhotoPlayerView callbacks (onMediaListLoaded,
 * onFileSaved, onFilesDeleted, showError) that update the list, the pager and the controls.
 * Deleted and downloaded entries build up in deletedList and downloadedList and are written as
 * parcelable extras into one shared result Intent with result code 16, so the caller can see what
 * changed. When a storage delete needs user consent, the system request runs through an activity
 * result launcher, and the presenter then resumes or cancels the delete.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.playback

import android.annotation.SuppressLint
import android.app.RecoverableSecurityException
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager

import com.solleza.vantrue.R
import com.lornenex.app.lib.device.control.MediaUriObserver
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.FileDelException
import com.lornenex.app.lib.device.module.FileDownloadException
import com.lornenex.app.lib.device.module.PreviewMediaInfo
import com.lornenex.app.lib.device.module.RemoteFileDelException
import com.lornenex.app.lib.device.module.share
import com.lornenex.pro.dvr.vantrue.base.BaseViewBindingAct
import com.lornenex.pro.dvr.vantrue.databinding.ActPhotoListPreviewBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutPhotoLocalControlBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutPhotoRemoteControlBinding
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lornenex.pro.dvr.vantrue.ui.dialog.FileDownloadDialogFrag
import com.lornenex.pro.dvr.vantrue.widget.notify.MessageNotifySnack
import com.lordenor.lib.utils.BaseUtils

import com.lornenex.pro.dvr.vantrue.mvp.preview.PhotoPlayerPresenter
import com.lornenex.pro.dvr.vantrue.mvp.preview.PhotoPlayerView

import com.lordenor.lib.utils.LogManager
import com.lordenor.lib.utils.ToastUtils

class VantruePhotoPlayerAct : BaseViewBindingAct<PhotoPlayerView, PhotoPlayerPresenter, ActPhotoListPreviewBinding>(),
    PhotoPlayerView, View.OnClickListener {
    /**
     * Starts as the launch extra, then is reset to the shown photo each time updateControls runs;
     * removeItem compares its name to tell whether the shown photo was the one removed.
     */
    private var mediaInfo: DeviceFileInfo? = null
    private var isRemote = false

    /**
     * Each bar is inflated from its ViewStub the first time it is needed and kept; after that only
     * the stub's visibility is toggled.
     */
    private var localControlBinding: LayoutPhotoLocalControlBinding? = null
    private var remoteControlBinding: LayoutPhotoRemoteControlBinding? = null

    private val photoPagerAdapter by lazy {
        PhotoPagerAdapter()
    }
    /**
     * Backs the pager directly: the adapter's count and pages read it, so a change in size must be
     * followed by notifyDataSetChanged.
     */
    private val fileInfoList = mutableListOf<DeviceFileInfo>()
    /**
     * These lists build up over the activity's life, and the whole of each is written into
     * resultIntent, not just the latest batch.
     */
    private val deletedList = ArrayList<DeviceFileInfo>()
    private val downloadedList = ArrayList<DeviceFileInfo>()

    /**
     * One Intent is reused for every setResult call, so extras from earlier deletes and downloads
     * stay together.
     */
    private val resultIntent by lazy {
        Intent()
    }

    /**
     * Registered in onStart and unregistered in onDestroy; each media Uri it reports is handed to
     * the presenter.
     */
    private val downloadController: MediaUriObserver by lazy {
        MediaUriObserver {
            presenter.handleMediaUri(it)
        }
    }

    /**
     * Receives the result of the consent dialog built with MediaStore.createDeleteRequest in
     * showError: approval sets the loading texts and lets the presenter finish the delete, and
     * refusal cancels it.
     */
    private val deleteRequestLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                setLoadingRes(
                    R.string.delete_selected_file,
                    R.string.file_delete_success,
                    R.string.alert_delete_failure
                )
                presenter.deleteAfterRequest()
            } else {
                presenter.cancelDelete()
            }
        }

    /**
     * Carries the intent sender of a RecoverableSecurityException. postValue may be called from
     * any thread, and the observer set in onCreate launches the request once the activity is
     * active.
     */
    private val intentSenderLiveData = MutableLiveData<IntentSender>()
    /**
     * Second consent path: after the user grants the recoverable-security request, the presenter
     * retries the delete; refusal cancels it.
     */
    private val deleteLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                setLoadingRes(
                    R.string.delete_selected_file,
                    R.string.file_delete_success,
                    R.string.alert_delete_failure
                )
                presenter.retryDelete()
            } else {
                presenter.cancelDelete()
            }
        }

    /**
     * The share result is ignored; the launcher is there because share() takes one.
     */
    private val shareLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is bound to this lifecycle, so a value posted while the activity is stopped
        // is delivered when it becomes active again.
        intentSenderLiveData.observe(this) {
            deleteLauncher.launch(
                IntentSenderRequest.Builder(it).build()
            )
        }
    }

    override fun onStart() {
        super.onStart()
        MediaUriObserver.register(this, downloadController)
    }

    override fun onDestroy() {
        super.onDestroy()
        deletedList.clear()
        downloadedList.clear()
        MediaUriObserver.unregister(this, downloadController)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        super.onViewBindingReady(savedInstanceState)
        // IntentCompat gives a typed read of the parcelable extra that works both below and above
        // the API level where the typed getParcelableExtra was added.
        mediaInfo =
            IntentCompat.getParcelableExtra(intent, "media_info", DeviceFileInfo::class.java)
        isRemote = intent.getBooleanExtra("is_remote", false)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.viewPagerPhotoPreview.adapter = photoPagerAdapter
        binding.viewPagerPhotoPreview.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Each page change refreshes the n/total label and switches the control bar to match
            // the newly shown photo.
            override fun onPageSelected(position: Int) {
                updatePageIndicator()
                updateControls()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Needs the "media_info" extra; launching without it makes this non-null assertion throw.
        presenter.loadMediaList(mediaInfo!!)
    }

    override fun createPresenter(): PhotoPlayerPresenter {
        return PhotoPlayerPresenter(this)
    }

    /**
     * Indexes with the pager's current item, so it throws if fileInfoList is empty; removeItem
     * returns before updateControls in that case.
     */
    private val currentFileInfo: DeviceFileInfo
        get() {
            return fileInfoList[binding.viewPagerPhotoPreview.currentItem]
        }

    /**
     * 更新图片页的显示
     */
    @SuppressLint("SetTextI18n")
    private fun updatePageIndicator() {
        binding.tvImgNum.text =
            "${binding.viewPagerPhotoPreview.currentItem + 1}/${photoPagerAdapter.count}"
    }

    /**
     * Replaces the whole list, then jumps without animation to the presenter's start position; for
     * example position 3 in a list of 10 shows the fourth photo and the label 4/10.
     */
    override fun onMediaListLoaded(previewMediaInfo: PreviewMediaInfo) {
        fileInfoList.clear()
        fileInfoList.addAll(previewMediaInfo.fileInfoList)
        photoPagerAdapter.notifyDataSetChanged()
        binding.viewPagerPhotoPreview.setCurrentItem(previewMediaInfo.position, false)
        updatePageIndicator()
        updateControls()
    }

    /**
     * A null or empty localPath means the photo exists only on the device, so the remote bar
     * (delete, download) is shown; otherwise the local bar (delete, sync, share) is shown.
     */
    private fun updateControls() {
        mediaInfo = currentFileInfo
        mediaInfo?.let { mi ->
            if (mi.localPath.isNullOrEmpty()) {
                // Once inflated, a ViewStub passes visibility changes on to its inflated layout,
                // so hiding the stub hides the other bar.
                if (localControlBinding != null) {
                    binding.vsLocalControl.visibility = View.GONE
                }
                if (remoteControlBinding == null) {
                    // On first use, inflating the stub puts the bar into the layout, and its
                    // buttons get this activity as their click listener once.
                    remoteControlBinding =
                        LayoutPhotoRemoteControlBinding.bind(binding.vsRemoteControl.inflate())
                            .also {
                                it.btnFileDel?.setOnClickListener(this)
                            }
                    remoteControlBinding?.btnFileDownload?.setOnClickListener(this)
                } else {
                    binding.vsRemoteControl.visibility = View.VISIBLE
                }
            } else {
                if (remoteControlBinding != null) {
                    binding.vsRemoteControl.visibility = View.GONE
                }
                if (localControlBinding == null) {
                    localControlBinding =
                        LayoutPhotoLocalControlBinding.bind(binding.vsLocalControl.inflate())
                            .also {
                                it.btnFileDel?.setOnClickListener(this)
                            }
                    localControlBinding?.btnFileSync?.setOnClickListener(this)
                    localControlBinding?.btnFileShare?.setOnClickListener(this)
                } else {
                    binding.vsLocalControl.visibility = View.VISIBLE
                }

                // Sync is shown only when the path contains the app's package name, ignoring case;
                // INVISIBLE keeps the button's space, so the other buttons do not shift.
                localControlBinding?.btnFileSync?.visibility =
                    if (mi.localPath!!.contains(packageName, true)) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
            }
        }
    }

    /**
     * A single handler serves both bars, switching on the view id; both bars' delete buttons share
     * the btn_file_del id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_file_sync -> {
                val fileInfo = fileInfoList[binding.viewPagerPhotoPreview.currentItem]
                // The loading texts are set before the presenter call, so the progress UI shows
                // the sync-specific messages.
                setLoadingRes(
                    R.string.file_sync,
                    R.string.file_sync_success,
                    R.string.file_sync_failed
                )
                presenter.syncFile(fileInfo)
            }

            R.id.btn_file_download -> {
                showDownloadDialog()
            }

            R.id.btn_file_del -> {
                showDeleteDialog()
            }
            R.id.btn_file_share->
                fileInfoList[binding.viewPagerPhotoPreview.currentItem].share(this, shareLauncher)
        }
    }

    /**
     * On confirm, only the success text is set (-1 for the others), and the photo deleted is
     * whichever one is under the pager at confirm time, not when the dialog opened.
     */
    private fun showDeleteDialog() {
        val dialog = AppAlertDialog.newInstanceWithRes(R.string.alert_file_del_hint)
        dialog.setOnCancelListener(object : AppAlertDialog.CancelListener {
            override fun onAlertCancel() {

            }
        })
        dialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
                setLoadingRes(
                    -1,
                    R.string.file_delete_success,
                    -1
                )
                val fileInfo = fileInfoList[binding.viewPagerPhotoPreview.currentItem]
                presenter.deleteFile(fileInfo)
            }
        })
        dialog.show(supportFragmentManager, "file_delete_dialog_tag")
    }

    private fun showDownloadDialog() {
        val dialog = AppAlertDialog.newInstanceWithRes(R.string.alert_file_download_hint)
        dialog.setOnCancelListener(object : AppAlertDialog.CancelListener {
            override fun onAlertCancel() {

            }
        })
        dialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
                // The file is read from the current page at confirm time, so a swipe while the
                // dialog is open changes which photo is downloaded.
                val fileInfo = fileInfoList[binding.viewPagerPhotoPreview.currentItem]
                presenter.downloadFile(fileInfo)
            }
        })
        dialog.show(supportFragmentManager, "file_download_dialog_tag")
    }

    /**
     * Informational only: the confirm listener is empty, as it is in showFileTooLargeDialog.
     */
    private fun showOutOfSpaceDialog() {
        val dialog = AppAlertDialog.newInstanceWithRes(R.string.phone_out_of_disk_space)
        dialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
            }
        })
        dialog.show(supportFragmentManager, "out_of_disk_space")
    }

    private fun showFileTooLargeDialog() {
        val dialog = AppAlertDialog.newInstanceWithRes(R.string.alert_file_download_files_too_large_hint)
        dialog.setOnCancelListener(object : AppAlertDialog.CancelListener {
            override fun onAlertCancel() {

            }
        })
        dialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
            }
        })
        dialog.show(supportFragmentManager, "file_too_large")
    }

    /**
     * A value of 0 for from also sends the loading-complete signal before the base class hides the
     * loading UI; any other value goes straight to the base class.
     */
    override fun hideLoading(from: Int, isAnim: Boolean) {
        if (from == 0) {
            sendLoadingComplete(isAnim)
        }
        super.hideLoading(from, isAnim)
    }

    /**
     * registerLoadingCallback defers opening the download dialog until the current loading step
     * ends; success, failure and cancel each ask the presenter to refresh the info of the current
     * photo.
     */
    override fun showDownloadProgress() {
        registerLoadingCallback {
            FileDownloadDialogFrag().apply {
                setDownloadListener {
                    onDownloadSuccess {
                        MessageNotifySnack.makeNotify(
                            this@VantruePhotoPlayerAct,
                            -1,
                            R.string.file_download_success,
                            -1
                        ).show()
                        presenter.refreshFileInfo(currentFileInfo)
                    }
                    onDownloadFail {
                        ToastUtils.showToast(R.string.file_download_fail)
                        presenter.refreshFileInfo(currentFileInfo)
                    }
                    onDownloadCancel {
                        presenter.refreshFileInfo(currentFileInfo)
                    }
                }
            }.show(supportFragmentManager, "file_download_state_dialog_tag")
        }
    }

    /**
     * Handling waits until loading ends; if registering the callback throws, the list is handled
     * at once instead.
     */
    override fun onFilesDeleted(deletedList: MutableList<DeviceFileInfo>) {
        try {
            registerLoadingCallback {
                handleDeletedFiles(deletedList)
            }
        } catch (e: Exception) {
            handleDeletedFiles(deletedList)
        }
    }

    /**
     * Adds to the running deleted list and republishes all of it with result code 16. Only the
     * first deleted entry with viewType 2 is then taken out of downloadedList (if present) and out
     * of the pager, because the loop stops after it. For example, deleting [A with viewType 1, B
     * with viewType 2] skips A, removes B and stops.
     */
    private fun handleDeletedFiles(deletedList: MutableList<DeviceFileInfo>) {
        this.deletedList.addAll(deletedList)
        resultIntent.putParcelableArrayListExtra(
            "extra_data_deleted",
            this.deletedList
        )
        setResult(16, resultIntent)
        for (deleted in deletedList) {
            if (deleted.viewType != 2) {
                continue
            }
            // indexOf uses DeviceFileInfo equality, so a deleted entry matches a downloaded one
            // only when equals treats the two as the same.
            val idx = this.downloadedList.indexOf(deleted)
            if (idx >= 0) {
                this.downloadedList.removeAt(idx)
                if (this.downloadedList.isEmpty()) {
                    resultIntent.removeExtra("extra_data_downloaded")
                }
            }
            removeItem(deleted)
            break
        }
        // Brings the downloaded extra in line with the list after removal; when the list is empty
        // the extra is dropped, so the caller gets no stale entries.
        if (this.downloadedList.isEmpty()) {
            resultIntent.removeExtra("extra_data_downloaded")
        } else {
            resultIntent.putParcelableArrayListExtra(
                "extra_data_downloaded",
                this.downloadedList
            )
        }
        // Nothing is left to show, so the activity closes and returns the result set above.
        if (fileInfoList.isEmpty()) {
            finish()
        }
    }

    /**
     * Runs after loading ends. A useType of 6 shows the sync success message. A saved file that
     * has a local path replaces the current entry and is recorded as downloaded; updateControls
     * then shows the local bar because localPath is now set.
     */
    override fun onFileSaved(fileInfo: DeviceFileInfo, useType: Int) {
        registerLoadingCallback {
            if (useType == 6) {
                MessageNotifySnack.makeNotify(this@VantruePhotoPlayerAct,
                    R.string.file_sync_success,
                    R.string.image_download_success_message,
                    -1).show()
            }
            if (fileInfo.localPath != null) {
                // Replaced in place without notifyDataSetChanged, so the existing page fragment
                // stays and only the controls are refreshed.
                fileInfoList[binding.viewPagerPhotoPreview.currentItem] = fileInfo
                downloadedList.add(fileInfo)
                resultIntent.putParcelableArrayListExtra(
                    "extra_data_downloaded",
                    downloadedList
                )
                setResult(16, resultIntent)
            }
            setResult(16, resultIntent)
            updateControls()
        }
    }

    /**
     * Routes errors by type. A FileDelException with a data list asks the system for delete
     * consent, but only on API 30 and above. On API 29 and above, a SecurityException that is not
     * recoverable is dropped. A recoverable one has its intent sender posted so that the LiveData
     * observer launches it. Below API 29 the error is dropped. FileDownloadException states other
     * than 1 to 4 show nothing.
     */
    override fun showError(position: Int, title: String?, error: Throwable?) {
        error?.printStackTrace()
        if (error is FileDelException) {
            registerLoadingCallback {
                // dataList is the collection of Uris passed to createDeleteRequest; the user's
                // answer comes back in deleteRequestLauncher.
                if (error.dataList != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    deleteRequestLauncher.launch(
                        IntentSenderRequest.Builder(
                            MediaStore.createDeleteRequest(
                                contentResolver,
                                error.dataList!!
                            ).intentSender
                        ).build()
                    )
                }
            }
        } else if (error is SecurityException) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val securityException = error as? RecoverableSecurityException ?: return
                intentSenderLiveData.postValue(securityException.userAction.actionIntent.intentSender)
            }
        } else if (error is RemoteFileDelException) {
            // Shows a generic delete-failure toast and writes the error to the log manager with
            // level "E".
            error.printStackTrace()
            ToastUtils.showToastText(resources.getString(R.string.alert_delete_failure))
            LogManager.getInstance(BaseUtils.getContext())
                .writeLog("E", this, throwable = error)
        } else if (error is FileDownloadException) {
            // States 1 and 3 open dialogs the user must acknowledge; states 2 and 4 show only a
            // toast.
            when (error.state) {
                1 -> {
                    showFileTooLargeDialog()
                }

                2 -> {
                    ToastUtils.showToast(R.string.file_has_been_downloaded)
                }

                3 -> {
                    showOutOfSpaceDialog()
                }

                4 -> {
                    ToastUtils.showToast(R.string.file_not_found)
                }
            }
        } else {
            error?.printStackTrace()
            // Any other error goes to the base handler together with its position and title.
            super.showError(position, title, error)
        }
    }

    override fun createBinding(): ActPhotoListPreviewBinding {
        return ActPhotoListPreviewBinding.inflate(layoutInflater)
    }

    /**
     * If the removed entry has the shown photo's name, the pager is rebuilt and the controls
     * follow the photo now at the current index; otherwise the pager and label are refreshed only
     * when the shown photo is still in the list. An entry that is not in the list closes the
     * activity. For example, removing index 2 of 5 while viewing it leaves 4 items, and the former
     * index 3 is shown with the label 3/4.
     */
    private fun removeItem(fileInfo: DeviceFileInfo) {
        val fileIndex = fileInfoList.indexOf(fileInfo)
        if (fileIndex >= 0) {
            fileInfoList.removeAt(fileIndex)
            if (mediaInfo?.name == fileInfo.name || fileInfoList.isEmpty()) {
                // An empty list returns without refreshing anything; handleDeletedFiles then
                // finishes the activity.
                if (fileInfoList.isEmpty()) {
                    return
                }
                photoPagerAdapter.notifyDataSetChanged()
                updatePageIndicator()
                updateControls()
            } else {
                val deIndex = fileInfoList.indexOf(mediaInfo)
                if (deIndex >= 0) {
                    photoPagerAdapter.notifyDataSetChanged()
                    updatePageIndicator()
                } else {
                    Log.e(TAG, "removeItem: 未找到下标")
                }
            }
        } else {
            finish()
        }
    }

    /**
     * Builds pages from fileInfoList on demand; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only
     * the visible photo's fragment resumed.
     */
    inner class PhotoPagerAdapter :
        FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return fileInfoList.size
        }

        override fun getItem(position: Int): Fragment {
            // Each fragment gets its entry and index when it is created, so it must be recreated
            // when positions change.
            return VantruePhotoPreviewFrag.newInstance(fileInfoList[position], position)
        }

        override fun getItemPosition(`object`: Any): Int {
            // 返回 POSITION_NONE，数据变化时重建所有页面
            return POSITION_NONE
        }
    }

    companion object {
        const val TAG = "VantruePhotoPlayerAct"
    }
}
