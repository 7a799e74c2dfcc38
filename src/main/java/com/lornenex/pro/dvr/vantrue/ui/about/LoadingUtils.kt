package com.lornenex.pro.dvr.vantrue.ui.about

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog
import com.solleza.vantrue.R

/**
 * The About tab's loading ends: hide drops a loading dialog still shown; showError tells that the
 * network is missing and opens the Wi-Fi settings, after which AboutFrag replays the click.
 */
object LoadingUtils {

    fun hide(fragment: AboutFrag) {
        (fragment.childFragmentManager.findFragmentByTag(LoadingDialog::class.java.name) as? DialogFragment)
            ?.dismissAllowingStateLoss()
    }

    fun showError(fragment: AboutFrag) {
        hide(fragment)
        val dialog = AppAlertDialog.newInstanceWithRes(R.string.external_network_not_available)
        dialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
                fragment.actionLauncher.launch(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        })
        dialog.show(fragment.childFragmentManager, AppAlertDialog::class.java.name)
    }
}
