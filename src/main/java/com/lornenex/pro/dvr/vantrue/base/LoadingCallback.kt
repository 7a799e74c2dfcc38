package com.lornenex.pro.dvr.vantrue.base

/**
 * The loading dialog's end state: exactly one of these runs when it closes.
 */
interface LoadingCallback {
    fun onSuccess()

    fun onFailed()

    fun onCancel()
}
