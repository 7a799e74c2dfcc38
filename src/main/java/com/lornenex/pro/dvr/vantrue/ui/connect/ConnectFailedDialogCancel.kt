/*
 * A cancel listener for an alert dialog that does nothing.
 */
package com.lornenex.pro.dvr.vantrue.ui.connect

import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog

class ConnectFailedDialogCancel : AppAlertDialog.CancelListener {
    override fun onAlertCancel() {
    }
}
