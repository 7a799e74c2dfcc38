/*
 * A fragment that shows one scanned dashcam, reads a Wi-Fi password and asks the presenter to join
 * that device's network. The device comes from the arguments set by newInstance. On success the
 * device name goes back to the hosting activity, which is then finished. Errors arrive through
 * showError: a different-network error opens its dialog at once, while connect, not-found and VPN
 * errors are stored and only shown when handlePendingError runs. Each dialog can send the user to
 * system Wi-Fi or VPN settings through an activity-result launcher, and coming back from settings
 * makes the presenter recheck the connection for the same device name.
 */
package com.lornenex.pro.dvr.vantrue.ui.connect

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.crash.DeviceConnectException
import com.lornenex.pro.dvr.vantrue.databinding.FragWifiPasswordBinding
import com.lornenex.pro.dvr.vantrue.mvp.connect.model.ScanResultInfo
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lordenor.lib.bean.UnFindDeviceException
import com.lordenor.lib.bean.VPNException
import com.lordenor.lib.bean.WiFiDifferentException
import com.lornenex.pro.dvr.vantrue.mvp.connect.WiFiPasswordPresenter
import com.lornenex.pro.dvr.vantrue.mvp.connect.WiFiPasswordView
import com.bumptech.glide.Glide
import com.lordenor.lib.utils.ToastUtils

//Wifi 密码输入界面
class WiFiPasswordFrag : BaseMVPFragment<WiFiPasswordView, WiFiPasswordPresenter>(),
    WiFiPasswordView {

    /**
     * This is set in onCreateView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wifiPasswordBinding: FragWifiPasswordBinding

    /**
     * This stays null unless the fragment was built by newInstance. The connect, settings-result
     * and success paths all dereference it with !!, so they throw if it is missing.
     */
    private var scanResult: ScanResultInfo? = null

    /**
     * It holds at most one deferred error. A later error overwrites an earlier one that has not
     * yet been handled.
     */
    private var pendingError: Throwable? = null

    /**
     * The launcher is registered as a field initializer so that registration happens before the
     * fragment is created, as the Activity Result API requires. The returned result is never
     * inspected.
     */
    private val wifiSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onWifiSettingsResult(it)
    }

    private val vpnSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onVpnSettingsResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one newInstance writes.
        scanResult = arguments?.getParcelable(SCAN_RESULT_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        wifiPasswordBinding = FragWifiPasswordBinding.inflate(inflater, container, false)
        return wifiPasswordBinding.root
    }

    override fun createPresenter(): WiFiPasswordPresenter {
        return WiFiPasswordPresenter(requireContext())
    }

    override fun initView(savedInstanceState: Bundle?) {
        wifiPasswordBinding.btnOk.setOnClickListener { onConnectClicked(it) }

        scanResult?.let {
            val layoutParams = wifiPasswordBinding.ivDeviceImg.layoutParams
            // The image view is resized to the scan result's pixel size before Glide loads the
            // icon into it.
            layoutParams.width = it.width
            layoutParams.height = it.height
            wifiPasswordBinding.ivDeviceImg.layoutParams = layoutParams
            Glide.with(this)
                .load(it.iconRes).into(wifiPasswordBinding.ivDeviceImg)
            wifiPasswordBinding.tvDeviceName.text = it.deviceName
        }
    }

    private fun onConnectClicked(v: View) {
        // An empty input falls back to the hint; a too short input is rejected
        var password = wifiPasswordBinding.etPassword.hint.toString()
        val input = wifiPasswordBinding.etPassword.text.toString()
        if (input.isNotEmpty()) {
            password = if (input.length < 8) "" else input
        }

        if (password.isEmpty()) {
            ToastUtils.show(R.string.password_input_hint)
            return
        }

        // The bssid is passed through without a null assertion.
        presenter.connectWifi(scanResult!!.deviceName!!, scanResult!!.bssid, password)
    }

    /**
     * The settings result code is ignored, so any return triggers a recheck of the device's
     * network.
     */
    private fun onWifiSettingsResult(result: ActivityResult) {
        presenter.checkWifiConnection(
            scanResult!!.deviceName!!
        )
    }

    private fun onVpnSettingsResult(result: ActivityResult) {
        presenter.checkWifiConnection(
            scanResult!!.deviceName!!
        )
    }

    override fun onConnectSuccess() {
        ToastUtils.show(R.string.wifi_connect_success)
        val data = Intent()
        // The device name is returned under the extra "ssid_get".
        data.putExtra("ssid_get", scanResult!!.deviceName)
        _mActivity.setResult(Activity.RESULT_OK, data)
        // Finishing the activity closes the whole screen, not only this fragment.
        _mActivity.finish()
    }

    override fun showError(errorCode: Int, errorStr: String?, err: Throwable?) {
        // A different-network error is the only one that opens a dialog immediately from this
        // callback.
        if (err is WiFiDifferentException) {
            showDifferentWifiDialog()
        }else if (err is DeviceConnectException
            || err is UnFindDeviceException
            || err is VPNException) {
            // These errors are only stored here; handlePendingError later turns them into dialogs.
            pendingError = err
        } else {
            err?.printStackTrace()
            // Every other error, including a null one, goes to the base class handling.
            super.showError(errorCode, errorStr, err)
        }
    }

    /**
     * The base handling runs first. The pending error is then cleared, so a repeated call does not
     * show the same dialog twice.
     */
    override fun handlePendingError() {
        super.handlePendingError()
        pendingError?.let {
            if (it is DeviceConnectException) {
                showConnectFailedDialog()
            } else if (it is UnFindDeviceException) {
                showDeviceNotFoundDialog()
            } else if (it is VPNException) {
                showVpnDialog()
            }
            pendingError = null
        }
    }

    private fun showDifferentWifiDialog() {
        val dialog =
            AppAlertDialog.newInstanceWithRes(R.string.device_wifi_diff)
        dialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
                // Coming back from Wi-Fi settings lands in onWifiSettingsResult, which rechecks
                // the connection.
                wifiSettingsLauncher.launch(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        })
        dialog.setOnCancelListener(DifferentWifiDialogCancel())
        // All three AppAlertDialog variants share the same fragment tag.
        dialog.show(childFragmentManager, AppAlertDialog::class.java.name)
    }

    private fun showVpnDialog() {
        val dialog = AppAlertDialog.newInstanceWithRes(R.string.vpn_trun_on_hint)
        dialog.setOnCancelListener(VpnDialogCancel())
        dialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
                // Settings.ACTION_VPN_SETTINGS exists only from API 24, so older devices open the
                // general settings screen instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    vpnSettingsLauncher.launch(Intent(Settings.ACTION_VPN_SETTINGS))
                } else {
                    vpnSettingsLauncher.launch(Intent(Settings.ACTION_SETTINGS))
                }
            }
        })
        dialog.show(childFragmentManager, AppAlertDialog::class.java.name)
    }

    private fun showConnectFailedDialog() {
        val dialog = AppAlertDialog.newInstanceWithRes(R.string.wifi_connect_failed)
        dialog.setOnCancelListener(ConnectFailedDialogCancel())
        dialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
                wifiSettingsLauncher.launch(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        })
        dialog.show(childFragmentManager, AppAlertDialog::class.java.name)
    }

    private fun showDeviceNotFoundDialog() {
        // This dialog is a plain AlertDialog built on the activity, not an AppAlertDialog.
        val alertDialog = AlertDialog.Builder(_mActivity)
            .setMessage(R.string.device_not_found)
            .setNegativeButton(R.string.txt_permission_cancel) { di, i ->
                this.onNegativeClick(
                    di,
                    i
                )
            }
            .setPositiveButton(R.string.connect_handle) { di, i ->
                this.onPositiveClick(
                    di,
                    i
                )
            }.create()

        alertDialog.show()
        // The button colours are set after show(), because only then does getButton return the
        // created buttons.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.toolbar_title))
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.wave_color))
    }

    private fun onNegativeClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    private fun onPositiveClick(di: DialogInterface, i: Int) {
        di.dismiss()
        // The dialog is dismissed first, then Wi-Fi settings opens. Returning from settings leads
        // to a connection recheck.
        wifiSettingsLauncher.launch(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    companion object {
        const val TAG = "WiFiPasswordFrag"
        const val SCAN_RESULT_KEY = "scanResult"

        /**
         * The scan result is passed in the arguments bundle so onCreate can read it back when the
         * fragment is created.
         */
        @JvmStatic
        fun newInstance(scanResultInfo: ScanResultInfo): WiFiPasswordFrag {
            val args = Bundle()
            args.putParcelable(SCAN_RESULT_KEY, scanResultInfo)
            val fragment = WiFiPasswordFrag()
            fragment.arguments = args
            return fragment
        }
    }
}
