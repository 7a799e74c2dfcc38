package com.lornenex.pro.dvr.vantrue.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.solleza.vantrue.R

/**
 * The lost-connection alert shown when the dashcam's reply breaks off; onConfirm runs when the user
 * confirms it.
 */
object ErrorDialogHelper {
    fun show(activity: FragmentActivity, onConfirm: () -> Unit) {
        val dialog = AppAlertDialog.newInstanceWithRes(R.string.alert_dvr_lose_connection)
        dialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
                onConfirm()
            }
        })
        dialog.show(activity.supportFragmentManager, AppAlertDialog::class.java.name)
    }
}
