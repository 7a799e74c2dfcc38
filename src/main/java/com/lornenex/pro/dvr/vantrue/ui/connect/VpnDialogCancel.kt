/*
 * A cancel listener whose callback leaves the VPN dialog's cancellation unhandled.
 */
package com.lornenex.pro.dvr.vantrue.ui.connect

import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog

class VpnDialogCancel : AppAlertDialog.CancelListener {
    override fun onAlertCancel() {
    }
}
