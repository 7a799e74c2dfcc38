/*
 * Previews a device file taken from the host activity's "media_info" intent extra and offers
 * delete, sync and share on it. Delete and sync first ask for confirmation in AppAlertDialog;
 * pendingViewId remembers which button opened the dialog so that onConfirm and onSuccess pick the
 * right action. The presenter does the work and reports back through showFileInfo, loadBitmap,
 * showError and onSuccess. When a delete fails on Q or later with a recoverable security
 * exception, its intent sender goes through intentSenderLiveData to the activity-result launcher.
 * If the user approves, the presenter is told through onPermissionGranted.
 */
package com.lornenex.pro.dvr.vantrue.ui.mileage

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.exception.DeleteException
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.databinding.FragExportPreviewBinding
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lornenex.pro.dvr.vantrue.widget.notify.MessageNotifySnack
import com.bumptech.glide.Glide
import com.lornenex.pro.dvr.vantrue.mvp.mileage.ExportPreviewPresenter
import com.lornenex.pro.dvr.vantrue.mvp.mileage.ExportPreviewView
import com.lornenex.app.lib.device.module.share

/**
 * 导出预览文件界面
 */
class ExportPreviewFrag : BaseMVPFragment<ExportPreviewView, ExportPreviewPresenter>(), ExportPreviewView,
    AppAlertDialog.CancelListener,
    AppAlertDialog.ConfirmListener {
    private lateinit var previewPdfBinding: FragExportPreviewBinding

    private var fileInfo: DeviceFileInfo? = null
    /**
     * View id of the button whose dialog is pending, or 0 when none; onSuccess resets it after
     * each success.
     */
    private var pendingViewId: Int = 0

    /**
     * Counts successful deletes and is sent back in the result as "data_multi_change".
     */
    private var deleteCount = 0
    private val intentSenderLiveData = MutableLiveData<IntentSender>()
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED; any result other than RESULT_OK is ignored.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.onPermissionGranted()
        }
    }

    override fun createPresenter() = ExportPreviewPresenter(requireContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fileInfo = _mActivity.intent.getParcelableExtra("media_info")
        // Observing with the fragment lifecycle means a sender posted from showError is launched
        // only while the fragment is active.
        intentSenderLiveData.observe(this, { intentSender: IntentSender? ->
            if (intentSender != null) {
                val request: IntentSenderRequest = IntentSenderRequest.Builder(intentSender).build()
                launcher.launch(request)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        previewPdfBinding = FragExportPreviewBinding.inflate(inflater, container, false)
        return previewPdfBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A failure while setting the toolbar title is printed and does not stop the button setup
        // below.
        try {
            val info = fileInfo
            if (info != null) {
                previewPdfBinding.toolbar.getToolbarTitle()
                    ?.setText(info.name)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        previewPdfBinding.btnFileDel.setOnClickListener { view ->
            pendingViewId = view.id
            val alertDialog = AppAlertDialog.newInstanceWithRes(R.string.alert_file_del_hint)
            alertDialog.setOnCancelListener(this)
            alertDialog.setOnConfirmListener(this)
            alertDialog.show(childFragmentManager, AppAlertDialog::class.java.name)
        }
        previewPdfBinding.btnFileSync.setOnClickListener { view ->
            pendingViewId = view.id
            val alertDialog = AppAlertDialog.newInstanceWithRes( R.string.file_sync_hint)
            alertDialog.setOnCancelListener(this)
            alertDialog.setOnConfirmListener(this)
            alertDialog.show(childFragmentManager, AppAlertDialog::class.java.name)
        }
        previewPdfBinding.btnFileShare.setOnClickListener { view ->
            val info = fileInfo
            if (info != null) {
                info.share(requireActivity())
            }
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        val info = fileInfo
        if (info != null) {

            // Sync is offered only when the local path contains the app's package name, compared
            // ignoring case; otherwise the button stays INVISIBLE and keeps its space in the
            // layout.
            previewPdfBinding.btnFileSync.visibility = if (info.localPath.contains(requireActivity().packageName, ignoreCase = true)) View.VISIBLE else View.INVISIBLE
            presenter.loadPreview(info)
        }
    }

    override fun showFileInfo(fileInfo: DeviceFileInfo) {
        // Marks the activity result as OK once the presenter reports file info, then recomputes
        // the sync visibility from the info it returned.
        _mActivity.setResult(Activity.RESULT_OK)
        previewPdfBinding.btnFileSync.visibility = if (fileInfo.localPath.contains(requireActivity()
                .packageName, ignoreCase = true)
        ) View.VISIBLE else View.INVISIBLE
    }

    override fun onConfirm() {
        if (pendingViewId == R.id.btn_file_del) {
            setLoadingRes(R.string.delete_selected_file, R.string.file_delete_success, -1)
            // The use flag is set on the shared fileInfo before it is handed to the presenter for
            // deletion.
            fileInfo!!.use = 1
            presenter.deleteFile(fileInfo!!)
        } else if (pendingViewId == R.id.btn_file_sync) {
            setLoadingRes(R.string.file_sync, R.string.file_sync_success, R.string.file_sync_failed)
            presenter.syncFile(fileInfo!!)
        }
    }

    override fun onAlertCancel() {
    }

    override fun showError(what: Int, msg: String?, throwable: Throwable?) {
        if (throwable is DeleteException) {
            //文件删除失败
            MessageNotifySnack.makeToastText(previewPdfBinding.root,
                    _mActivity.getString(R.string.alert_delete_failure),-1)
                .show()
        } else if (throwable is SecurityException) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later, a RecoverableSecurityException carries a user action. Its intent
                // sender is launched to ask the user for access. Other security exceptions are
                // reported as a failed delete, and below Q they are dropped.
                val securityException = if (throwable is RecoverableSecurityException) throwable else null
                if (securityException == null) {
                    MessageNotifySnack.makeToastText(previewPdfBinding.root,
                            _mActivity.getString(R.string.alert_delete_failure),-1)
                        .show()
                } else {

                    // postValue is used so that the value can be set from any thread; the observer
                    // registered in onCreate then launches it.
                    intentSenderLiveData.postValue(securityException.userAction.actionIntent.intentSender)
                }
            }
        } else {
            super.showError(what, msg, throwable)
        }
    }

    override fun onSuccess() {
        super.onSuccess()
        // Only a delete success sends a result with the deleted info and closes the screen; a sync
        // success just resets pendingViewId.
        if (pendingViewId == R.id.btn_file_del) {
            MessageNotifySnack.makeToastText(previewPdfBinding.root,
                    _mActivity.getString(R.string.file_delete_success),-1)
                .show()
            deleteCount += 1
            val intent = Intent()
            intent.putExtra("data_action", 2)
            intent.putExtra("media_info", fileInfo)
            intent.putExtra("data_multi_change", deleteCount)
            _mActivity.setResult(274, intent)
            _mActivity.onBackPressedSupport()
        }
        pendingViewId = 0
    }

    override fun loadBitmap(bitmap: Bitmap) {
        // Int.MIN_VALUE is Glide's original-size value, so the bitmap is not downscaled to the
        // view. RGB_565 stores two bytes per pixel instead of four, which halves memory at the
        // cost of alpha.
        val options: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(Int.MIN_VALUE, Int.MIN_VALUE).format(DecodeFormat.PREFER_RGB_565)
        Glide.with(this)
            .setDefaultRequestOptions(options)
            .asBitmap()
            .load(bitmap)
            .into(previewPdfBinding.imageView)
    }
}
