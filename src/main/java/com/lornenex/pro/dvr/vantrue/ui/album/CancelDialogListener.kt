/*
 * Implements the alert dialog's confirm callback, and confirming triggers no action.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog

class CancelDialogListener : AppAlertDialog.ConfirmListener {
    override fun onConfirm() {
    }
}
