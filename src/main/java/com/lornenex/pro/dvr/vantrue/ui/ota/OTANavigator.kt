/*
 * Each method acts for the firmware screen passed in. Most go through confirm, which shows an
 * alert built from a string resource on the screen's child fragment manager and runs the given
 * action when it is confirmed. Some actions start settings screens through the screen's result
 * launchers, so their results come back to that fragment.
 */
package com.lornenex.pro.dvr.vantrue.ui.ota

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.lordenor.lib.utils.ToastUtils
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lornenex.pro.dvr.vantrue.ui.home.HomeAct
import com.solleza.vantrue.R

/**
 * Where the firmware screen goes next: its download dialog, the location settings and permission
 * screens (through the screen's launchers, which run the push checks again on return), its
 * messages, and home once the firmware is on the dashcam.
 */
internal object OTANavigator {

    fun showDownloadDialog(frag: OTAVersionDetailsFrag) {
        OTADownloadDialogFrag.newInstance().apply {
            // The screen itself receives the download dialog's events.
            listener = frag
        }.show(frag.childFragmentManager, OTADownloadDialogFrag::class.java.name)
    }

    fun showGpsSettings(frag: OTAVersionDetailsFrag) {
        confirm(frag, R.string.tips_gps_close) {
            // Goes through the screen's launcher so that the return from location settings reaches
            // the screen.
            frag.gpsSettingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    fun showPermissionRationale(frag: OTAVersionDetailsFrag) {
        confirm(frag, R.string.txt_permission_denine) {
            // The "package:" URI opens this app's own details page, where permissions can be
            // granted.
            frag.permissionCheckLauncher.launch(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + frag.requireContext().packageName))
            )
        }
    }

    fun showErrorMessage(frag: OTAVersionDetailsFrag, messageRes: Int) {
        // The empty action makes confirming only close the alert.
        confirm(frag, messageRes) {}
    }

    fun showUploadComplete(frag: OTAVersionDetailsFrag) {
        // Starts HomeAct with ACTION_OTA_SUCCESS set to true.
        frag.startActivity(Intent(frag.requireContext(), HomeAct::class.java).putExtra(HomeAct.ACTION_OTA_SUCCESS, true))
    }

    fun showUploadFailed(frag: OTAVersionDetailsFrag) {
        // Only a toast; the screen argument is not used. showDeviceConnectError shows the same
        // text.
        ToastUtils.show(R.string.device_ota_push_failed)
    }

    fun showDownloadRetry(frag: OTAVersionDetailsFrag) {
        // Confirming calls back into the screen to start the download again.
        confirm(frag, R.string.txt_ota_download_fail) { frag.onDownloadRetry() }
    }

    fun showWiFiDifferent(frag: OTAVersionDetailsFrag) {
        confirm(frag, R.string.device_wifi_diff) {
            // Opens the system Wi-Fi settings as a plain start, with no result back to the screen.
            frag.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }

    fun showDeviceConnectError(frag: OTAVersionDetailsFrag) {
        ToastUtils.show(R.string.device_ota_push_failed)
    }

    private fun confirm(frag: OTAVersionDetailsFrag, messageRes: Int, onConfirm: () -> Unit) {
        val dialog = AppAlertDialog.newInstanceWithRes(messageRes)
        dialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
                onConfirm()
            }
        })
        // Every alert from this object uses the same tag.
        dialog.show(frag.childFragmentManager, AppAlertDialog::class.java.name)
    }
}
