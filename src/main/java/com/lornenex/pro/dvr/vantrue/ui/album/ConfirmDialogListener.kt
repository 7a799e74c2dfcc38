/*
 * Implements the alert dialog's cancel callback, and cancelling triggers no action.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog

class ConfirmDialogListener : AppAlertDialog.CancelListener {
    override fun onAlertCancel() {
    }
}
