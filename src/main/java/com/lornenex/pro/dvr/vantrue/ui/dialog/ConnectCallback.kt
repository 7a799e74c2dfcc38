package com.lornenex.pro.dvr.vantrue.ui.dialog

/**
 * The connection-tips dialog's button.
 */
interface ConnectCallback {
    fun onConfirm()
}
