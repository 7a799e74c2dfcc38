/*
 * A cancel listener that ignores the different-Wi-Fi dialog's dismissal.
 */
package com.lornenex.pro.dvr.vantrue.ui.connect

import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog

class DifferentWifiDialogCancel : AppAlertDialog.CancelListener {
    override fun onAlertCancel() {
    }
}
