/*
 * Shows a dashcam's firmware version list and lets the user download, delete, or push a firmware
 * file to the device. The presenter loads the list and reports back through the view methods here.
 * Pushing a file runs through startUploadFlow, which first needs the GPS provider on and then
 * fine-location permission. Each settings screen or permission request returns into a result
 * handler that calls startUploadFlow again, until presenter.startUpload runs. The pendingUpload
 * flag carries the button's intent into that call, and a DeviceFactory OTA state is set when the
 * upload dialog opens and cleared in onDestroy.
 */
package com.lornenex.pro.dvr.vantrue.ui.ota

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.exception.SdCardException
import com.lornenex.app.lib.device.factory.DeviceFactory
import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.bean.UploadErrorCode
import com.lornenex.pro.dvr.vantrue.bean.VersionItemInfo
import com.lornenex.pro.dvr.vantrue.crash.DeviceConnectException
import com.lornenex.pro.dvr.vantrue.crash.WiFiScanException
import com.lornenex.pro.dvr.vantrue.databinding.FragOtaVersionUpdateDetailsBinding
import com.lornenex.pro.dvr.vantrue.ui.ota.adapter.OTAVersionInfoAdapter
import com.lornenex.pro.dvr.vantrue.widget.notify.MessageNotifySnack
import com.lordenor.lib.bean.UnFindDeviceException
import com.lordenor.lib.bean.WiFiDifferentException
import com.lordenor.lib.bean.WiFiStateException
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.utils.BaseUtils

import com.lornenex.pro.dvr.vantrue.mvp.ota.OTAVersionDetailsPresenter
import com.lornenex.pro.dvr.vantrue.mvp.ota.OTAVersionDetailsView
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lordenor.lib.utils.LogManager
import com.lordenor.lib.utils.ToastUtils

/**
 * Implements the upload and download dialog listeners and the list's item-click listener, so the
 * dialogs and rows report straight back into this fragment.
 */
class OTAVersionDetailsFrag : BaseMVPFragment<OTAVersionDetailsView, OTAVersionDetailsPresenter>(),
    OTAVersionDetailsView, OTAUploadDialogFrag.UploadListener, OnItemClickListener,
    OTADownloadDialogFrag.DownloadListener {

    private lateinit var otaUpdateBinding: FragOtaVersionUpdateDetailsBinding
    private var adapter: OTAVersionInfoAdapter? = null
    /**
     * Set to true by the upload button and passed to presenter.startUpload. It is reset to false
     * only when the permission-check screen returns, so that path starts the upload with false.
     */
    private var pendingUpload = false
    /**
     * The activity-result launchers are registered as field initializers because
     * registerForActivityResult must be called before the fragment reaches STARTED.
     */
    val gpsSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onGpsSettingsResult() }
    val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onLocationSettingsResult() }
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> onPermissionResult(granted) }
    val permissionCheckLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onPermissionCheckResult() }
    val downloadFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onDownloadResult() }
    companion object {
        const val TAG = "OTAVersionUpdateFrag"

        const val EXTRA_DASHCAM = "extra_dashcam"
    }

    private fun onDownloadResult() {
        OTANavigator.showDownloadDialog(this)
    }

    /**
     * If GPS is still off on return, the settings prompt is shown again, so the flow repeats until
     * the user enables it.
     */
    private fun onGpsSettingsResult() {
        if (isGpsEnabled()) {
            startUploadFlow()
        } else {
            OTANavigator.showGpsSettings(this)
        }
    }

    private fun onLocationSettingsResult() {
        if (isGpsEnabled()) {
            startUploadFlow()
        } else {
            OTANavigator.showGpsSettings(this)
        }
    }

    /**
     * A refusal shows the rationale screen instead of asking again at once.
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            startUploadFlow()
        } else {
            OTANavigator.showPermissionRationale(this)
        }
    }

    private fun onPermissionCheckResult() {
        // Cleared before the flow restarts, so this path reaches presenter.startUpload with false.
        pendingUpload = false
        startUploadFlow()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A TextView marquee scrolls only when it is single-line and selected, so long titles need
        // all of these settings.
        otaUpdateBinding.tvTitle.run {
            this.ellipsize = TextUtils.TruncateAt.MARQUEE
            this.isSingleLine = true
            this.isSelected = true
            this.isFocusable = true
            this.isFocusableInTouchMode = true
        }
        otaUpdateBinding.btnBack.setOnClickListener { onBackClick() }
        otaUpdateBinding.btnDelOta.setOnClickListener { onDeleteClick() }
        otaUpdateBinding.btnUpload.setOnClickListener { onUploadClick() }

        // The adapter is nullable so that showVersionList's adapter?. call skips the update if
        // data arrives before this runs.
        adapter = OTAVersionInfoAdapter(this)
        adapter!!.setItemClickListener(this)
        otaUpdateBinding.recyclerVersionList.adapter = adapter
        otaUpdateBinding.recyclerVersionList.setHasFixedSize(true)
    }

    private fun onBackClick() {
        _mActivity.onBackPressedSupport()
    }

    private fun onDeleteClick() {
        // Sets the loading state before the delete request goes to the presenter.
        setLoadingRes(-1, R.string.file_delete_success, -1)
        presenter.deleteFile()
    }


    private fun onUploadClick() {
        pendingUpload = true
        startUploadFlow()
    }

    override fun onUploadError(errorCode: UploadErrorCode) {
        // A when used as an expression must cover every UploadErrorCode, so a new constant will
        // not compile until it gets a message here.
        val messageRes = when (errorCode) {
            UploadErrorCode.ERROR_UPLOAD -> R.string.device_ota_push_failed
            UploadErrorCode.ERROR_RESTART -> R.string.device_ota_restart_failed
            UploadErrorCode.ERROR_FILE_VERIFY -> R.string.devcie_ota_file_check_failed
        }
        OTANavigator.showErrorMessage(this, messageRes)
    }

    override fun createPresenter(): OTAVersionDetailsPresenter {
        return OTAVersionDetailsPresenter(requireContext())
    }

    override fun onUploadCancelled() {
        presenter.cancelUpload()
    }

    override fun onUploadComplete() {
        OTANavigator.showUploadComplete(this)
    }

    override fun onUploadResult(isSucceed: Boolean) {
        // Only a failed result shows something here; a success adds no UI in this method.
        loadingCallback {
            if (!isSucceed) {
                OTANavigator.showUploadFailed(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so any access before this assignment throws.
        otaUpdateBinding = FragOtaVersionUpdateDetailsBinding.inflate(inflater,container, false)
        return otaUpdateBinding.root
    }

    override fun onDownloadRetry() {
        OTANavigator.showDownloadDialog(this)
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, itemView: View, position: Int) {
        OTANavigator.showDownloadDialog(this)
    }

    /**
     * The presenter is released before the base teardown. The DeviceFactory OTA state, including
     * the uploading flag set in showUploadDialog, is cleared afterwards.
     */
    override fun onDestroy() {
        presenter.release()
        super.onDestroy()
        DeviceFactory.getInstance().clearOtaState()
    }

    /**
     * Row clicks, retries and the download-file result all open the download dialog, and its
     * completion lands here.
     */
    override fun onDownloadComplete() {
        MessageNotifySnack.makeToastText(
            otaUpdateBinding.root,
            requireContext().resources.getString(R.string.device_ota_file_downloaded),
            -1
        ).show()
        // Posted on the button's handler, so the presenter's retryDownload runs about 2 seconds
        // after the downloaded message appears.
        otaUpdateBinding.btnUpload.postDelayed({ onDelayedRefresh() }, 2000L)
    }

    private fun onDelayedRefresh() {
        presenter.retryDownload()
    }

    /**
     * The version list is first loaded when the fragment lazily initialises, and onRefresh loads
     * it again.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        presenter.loadVersionList()
    }

    override fun onDownloadDismissed() {
    }

    override fun onRefresh() {
        presenter.loadVersionList()
    }

    override fun showVersionList(dataList: MutableList<VersionItemInfo>) {
        // The delete button shows if any item has its download state set.
        var bDStatus = false
        for (versionItem in dataList) {
            if (versionItem.downloadState) {
                // Download Status
                bDStatus = true
                break
            }
        }
        // The upload button is hidden if any item has type 4. return@forEach ends only the current
        // lambda call, so the scan goes on, but the flag can only move to false. For example, a
        // downloaded type-1 item plus a type-4 item leaves delete visible and upload gone.
        var isShowUpload = true
        dataList.forEach { itemInfo ->
            if (itemInfo.itemType == 4) {
                isShowUpload = false
                return@forEach
            }
        }
        if (bDStatus) {
            otaUpdateBinding.btnDelOta.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the delete button's space in the layout, while the hidden upload
            // button uses GONE and gives up its space.
            otaUpdateBinding.btnDelOta.visibility = View.INVISIBLE
        }
        if (isShowUpload) {
            otaUpdateBinding.btnUpload.visibility = View.VISIBLE
            otaUpdateBinding.btnUpload.setText(R.string.device_ota_push_file)
        } else {
            otaUpdateBinding.btnUpload.visibility = View.GONE
        }
        adapter?.updateData(dataList)
    }

    private fun showSnackMessage(strId: Int) {
        MessageNotifySnack.makeToast(
            otaUpdateBinding.root,
            strId,
            -1
        ).show()
    }

    override fun onDownloadFail(isDownload: Boolean) {
        // If the download itself failed, a short snack is shown. Any other failure offers the
        // retry dialog.
        if (isDownload) {
            showSnackMessage(R.string.txt_ota_download_fail)
        } else {
            OTANavigator.showDownloadRetry(this)
        }
    }

    override fun showUploadDialog() {
        loadingCallback {
            Log.d(TAG, "开始上传文件")
            // The device is marked as uploading before the dialog appears. The dialog's listener
            // is this fragment, so its error, cancel, complete and result callbacks come back
            // here.
            DeviceFactory.getInstance().setOtaUploading(true)
            OTAUploadDialogFrag().apply {
                listener = this@OTAVersionDetailsFrag
                show(this@OTAVersionDetailsFrag.childFragmentManager, OTAUploadDialogFrag::class.simpleName)
            }
        }
    }

    /**
     * Only the GPS provider is checked; a network-only location setting counts as disabled.
     */
    private fun isGpsEnabled(): Boolean {
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * GPS is checked before permission, so a user with GPS off sees the settings prompt even
     * without permission. When permission is missing, a rationale is shown if Android says one is
     * due; otherwise the system request is launched.
     */
    private fun startUploadFlow() {
        if (isGpsEnabled()) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                presenter.startUpload(pendingUpload)
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    OTANavigator.showPermissionRationale(this)
                } else {
                    locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }
        } else {
            OTANavigator.showGpsSettings(this)
        }
    }

    override fun showError(
        errorCode: Int,
        errorMessage: String?,
        e: Throwable?
    ) {
        // Errors are routed by exception type. An SdCardException with status 0 shows the
        // card-removed message, and any other status shows the abnormal-card message.
        if (e is SdCardException) {
            loadingCallback {
                if (e.status == 0){
                    showSnackMessage(R.string.sd_remove)
                }else{
                    showSnackMessage(R.string.sd_card_abnormal)
                }
            }
        } else if (e is WiFiDifferentException) {
            loadingCallback {
                OTANavigator.showWiFiDifferent(this)
            }
        } else if (e is UnFindDeviceException ||
            e is WiFiScanException ||
            e is WiFiStateException ||
            e is DeviceConnectException
        ) {
            loadingCallback {
                OTANavigator.showDeviceConnectError(this)
            }
        } else {
            // An unmatched error is logged, passed to the base handler, and its message is shown
            // as a toast.
            LogManager.getInstance(BaseUtils.getContext()).log("E", this, null, e)
            super.showError(errorCode, errorMessage, e)
            ToastUtils.showToast(errorMessage)
        }
    }
}
